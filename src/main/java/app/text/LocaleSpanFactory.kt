/*
 * Wraps a LocaleList2 in an Android LocaleSpan by unwrapping each entry's platform locale.
 */
package app.text

import android.os.LocaleList
import android.text.style.LocaleSpan
import b2.AndroidLocale
import b2.LocaleList2
import c2.TextPaintWrapper

object LocaleSpanFactory {
    fun applyLocales(textPaint: TextPaintWrapper, localeList: LocaleList2) {
        throw NullPointerException()
    }

    fun toLocaleSpan(localeList: LocaleList2): Any {
        // Every platformLocale must be an AndroidLocale, or the cast throws ClassCastException.
        val javaLocales = localeList.map { locale -> (locale.platformLocale as AndroidLocale).a }
        val locales = javaLocales.toTypedArray()
        return LocaleSpan(LocaleList(*locales))
    }
}
