package pager

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/**
 * The edit screen's page transition: a page shrinks to 90% and fades to half opacity as it moves
 * one page away from the centre.
 */
class PageTransformer : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        val offset = abs(position).coerceAtMost(1f)
        val scale = 1f - 0.1f * offset
        page.scaleX = scale
        page.scaleY = scale
        page.alpha = 1f - 0.5f * offset
    }
}
