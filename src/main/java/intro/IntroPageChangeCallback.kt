package intro

import androidx.viewpager2.widget.ViewPager2

/**
 * Hands each page to the fragment once the pager has settled on it, when its view is laid out.
 */
class IntroPageChangeCallback(private val fragment: IntroFragment) : ViewPager2.OnPageChangeCallback() {
    private var selectedPage = 0

    override fun onPageSelected(position: Int) {
        selectedPage = position
    }

    override fun onPageScrollStateChanged(state: Int) {
        if (state == ViewPager2.SCROLL_STATE_IDLE) {
            fragment.handlePage(selectedPage)
        }
    }
}
