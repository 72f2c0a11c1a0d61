/*
 * Click handler for one dot position. It passes that position to the pager's c only when dots are
 * clickable and the position is in range.
 */
package app.ui.indicator

import android.view.View
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator

class SpringDotsClickListener(val indicator: SpringDotsIndicator, val position: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        // A null pager counts as zero pages, so the click does nothing.
        if (indicator.dotsClickable && position < (indicator.pager?.count ?: 0)) {
            indicator.pager!!.c(position)
        }
    }
}
