package app.extensions

import android.view.View

/**
 * Visibility helpers for binding classes.
 */
object ViewVisibility {
    /** GONE when gone is true, VISIBLE otherwise. */
    @JvmStatic
    fun goneIf(view: View, gone: Boolean) {
        view.visibility = if (gone) View.GONE else View.VISIBLE
    }
}
