package holders

import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * The binding of a layout whose only bound view is its root. kind tells which layout it holds
 * (13 the about screen's terms card, 14 a camera mode row, 15 the empty loads view).
 */
class MaskHolder(private val rootView: View, val kind: Int) : ViewBinding {
    override fun getRoot(): View = rootView
}
