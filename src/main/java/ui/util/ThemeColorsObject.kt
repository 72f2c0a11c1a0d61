package ui.util

import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.fragment.app.Fragment

/**
 * The colour helpers of ThemeColors.kt under the class name their callers use; each hands on to
 * the extension function of the same role.
 */
object ThemeColors {
    @JvmStatic
    @ColorInt
    fun getColor(fragment: Fragment, @ColorRes colorRes: Int): Int = fragment.resolveThemeColor(colorRes)

    @JvmStatic
    @ColorInt
    fun resolveThemeColor(fragment: Fragment, @ColorRes colorRes: Int): Int =
        fragment.resolveThemeColor(colorRes)

    @JvmStatic
    @ColorInt
    fun resolveTintColor(view: View, @ColorRes colorRes: Int): Int = view.resolveTintColor(colorRes)
}
