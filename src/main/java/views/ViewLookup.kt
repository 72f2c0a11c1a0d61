package views

import android.view.View
import androidx.viewbinding.ViewBindings

/**
 * Finds a view of a layout by id, as the bindings do: [ViewBindings.findChildViewById], id first.
 * Null when the root has no such child.
 */
object ViewLookup {
    @JvmStatic
    fun findChildViewById(id: Int, rootView: View): View? =
        ViewBindings.findChildViewById(rootView, id)

    @JvmStatic
    fun findChildView(id: Int, rootView: View): View? =
        ViewBindings.findChildViewById(rootView, id)
}
