/*
 * Attaches a span to a SpannableString over start..end with a fixed flag value.
 */
package app.text

import android.text.SpannableString

object SpanUtils {
    @JvmStatic
    fun setSpan(text: SpannableString, span: Any, start: Int, end: Int) {
        text.setSpan(span, start, end, 0x00000021)
    }
}
