/*
 * Dismisses the given dialog first and then runs the optional callback, if one was supplied.
 */
package app.renbeza

import android.app.Dialog

internal class DialogDismissAction(
    private val callback: (() -> Unit)?
) : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
        dialog.dismiss()
        callback?.invoke()
    }
}
