package app.ui.common

import android.app.Dialog

/**
 * Shows the dialog when [show] is true, dismisses it otherwise.
 */
fun Dialog.setShow(show: Boolean) {
    if (show) show() else dismiss()
}
