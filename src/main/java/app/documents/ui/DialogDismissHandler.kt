package app.documents.ui

import android.app.Dialog

/**
 * Dismisses a dialog and executes an optional action after dismissing.
 *
 * This class implements [Function1] to provide a functional interface for dismissing
 * a dialog and performing a subsequent action, if provided.
 *
 * @property onDismiss Optional action to be executed after the dialog is dismissed.
 */
internal class DialogDismissHandler(
    private val onDismiss: (() -> Unit)?
) : (Dialog) -> Unit {
    /**
     * Dismisses the provided [dialog] and then executes the optional [onDismiss] action.
     *
     * @param dialog The dialog to be dismissed.
     */
    override fun invoke(dialog: Dialog) {
        dialog.dismiss()
        // dismiss() is called whether or not the dialog is showing, so the action always runs
        // afterwards.
        onDismiss?.invoke()
    }
}
