package viewutil

import android.view.View

/**
 * The visibility adapter of the dialog bindings: a view is gone while its flag is true (the
 * bindings pass whether the text it shows is null), visible otherwise.
 */
object ViewVisibility {
    @JvmStatic
    fun setVisible(view: View, isGone: Boolean) {
        view.visibility = if (isGone) View.GONE else View.VISIBLE
    }
}
