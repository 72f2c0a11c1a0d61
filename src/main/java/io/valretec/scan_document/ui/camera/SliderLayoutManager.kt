/*
 * Lays out the mode slider and, each time scrolling settles, reports to snapListener the adapter
 * position of the child whose center is nearest the list's horizontal middle.
 */
package io.valretec.scan_document.ui.camera

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.u_2
import kotlin.math.abs

class SliderLayoutManager(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
    LinearLayoutManager(context, attrs, defStyleAttr, defStyleRes)
{
    /**
     * Held only while attached, so scroll events after detach report nothing.
     */
    var recyclerView: RecyclerView? = null
    var snapListener: SnapListener? = null

    fun interface SnapListener
    {
        fun onSnapPositionChange(position: Int)
    }

    override fun onAttachedToWindow(view: RecyclerView?)
    {
        recyclerView = view
        u_2().a(view)
    }

    override fun onDetachedFromWindow(view: RecyclerView?)
    {
        recyclerView = null
    }

    // Once scrolling stops, reports the child closest to the middle of the list
    override fun onScrollStateChanged(state: Int)
    {
        recyclerView?.run {
            (if (state == RecyclerView.SCROLL_STATE_IDLE) this else null)?.run {
                val center = (right - left) / 2
                // Because the search starts at the full width, a child counts only if it is less
                // than a width away. Ties keep the first child found, and an empty list reports
                // NO_POSITION. Example: a width of 1080 gives a middle of 540, and a child
                // spanning 400 to 700 is centered at 550, 10 away.
                var minDistance = width
                var position = RecyclerView.NO_POSITION
                (0 until childCount).forEach { i ->
                    val child = getChildAt(i)
                    val childLeft = getDecoratedLeft(child)
                    val childCenter = (getDecoratedRight(child) - getDecoratedLeft(child)) / 2 + childLeft
                    val distance = abs(childCenter - center)
                    if (distance < minDistance) {
                        position = getChildAdapterPosition(child)
                        minDistance = distance
                    }
                }
                snapListener?.onSnapPositionChange(position)
            }
        }
    }
}
