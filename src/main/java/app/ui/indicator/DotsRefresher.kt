/*
 * Runnable that refreshes a dots indicator. Action 0 matches the dot count to the pager count,
 * resizes every dot and attaches a new helper to the pager. Any other action only calls the
 * indicator's e. Action 0 needs a non-null pager, because every access uses !!.
 */
package app.ui.indicator

import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator
import util.ViewSizing

class DotsRefresher(val indicator: BaseDotsIndicator, val action: Int) : Runnable {

    override fun run() {
        when (action) {
            0 -> {
                val dots = indicator.f
                // Add or remove dots until there is one per page
                if (dots.size < indicator.pager!!.count) {
                    // With 3 dots and 5 pages this calls a(0) and a(1). The argument is the loop
                    // index, not a page position.
                    for (i in 0 until indicator.pager!!.count - dots.size) {
                        indicator.a(i)
                    }
                } else if (dots.size > indicator.pager!!.count) {
                    for (i in 0 until dots.size - indicator.pager!!.count) {
                        indicator.g()
                    }
                }
                indicator.f()
                for (view in dots) {
                    // Each dot's size comes from f0 truncated to an Int, so 12.7 becomes 12.
                    ViewSizing.resize(indicator.f0.toInt(), view)
                }
                // Re-attach a fresh page listener and sync it to the current page
                if (indicator.pager!!.isNotEmpty) {
                    indicator.pager!!.d()
                    val helper = indicator.b()
                    indicator.pager!!.a(helper)
                    // This syncs the new helper with offset 0.0 and the pager's current b value.
                    helper.b(0.0f, indicator.pager!!.b())
                }
            }
            else -> indicator.e()
        }
    }
}
