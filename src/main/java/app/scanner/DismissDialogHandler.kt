/*
 * Dismisses the given dialog, then runs the follow-up action if one was supplied.
 */
package app.scanner

import android.app.Dialog

class DismissDialogHandler(
    val actionOnDismiss: (() -> Unit )?
): (Dialog) -> Unit {

    override fun invoke(dialog: Dialog) {
        dialog.dismiss()
        if(actionOnDismiss != null) {
            actionOnDismiss.invoke()
        }
    }

}
