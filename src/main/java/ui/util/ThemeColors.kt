/*
 * Color helpers that resolve color resources with a null theme.
 */
package ui.util

import android.graphics.Color
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.Fragment
import kotlin.math.roundToInt

@ColorInt
fun View.resolveTintColor(@ColorRes colorRes: Int): Int {
    // For an opaque color, alpha 255 × 0.1 = 25.5 rounds to 26, while a color with alpha 0 stays
    // fully transparent.
    val color = ResourcesCompat.getColor(resources, colorRes, null)

    // 10% of the color's own alpha
    return ColorUtils.setAlphaComponent(color, (Color.alpha(color) * 0.1f).roundToInt())
}

@ColorInt
fun Fragment.resolveThemeColor(@ColorRes colorRes: Int): Int {
    // Unlike resolveTintColor, this returns the resource color with its alpha unchanged.
    return ResourcesCompat.getColor(resources, colorRes, null)
}
