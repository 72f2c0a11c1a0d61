package app.ui.indicator

import animation.FloatPropertyBase
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator

// Float property over the layout width of the worm indicator's x0 view
class WormWidthProperty(val worm: WormDotsIndicator) : FloatPropertyBase(0) {

    override operator fun get(o: Any) = worm.x0!!.layoutParams.width.toFloat()

    /**
     * Fractional widths are cut toward zero. requestLayout makes the new width take effect.
     */
    override operator fun set(width: Float, dot: Any) {
        worm.x0!!.layoutParams!!.width = width.toInt()
        worm.x0!!.requestLayout()
    }
}
