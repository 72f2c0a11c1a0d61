package app.main.callbacks

import android.app.Dialog

/**
 * Dismiss handler of the plain message dialog: it only closes the dialog.
 */
object MessageDismissAction : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
        dialog.dismiss()
    }
}
