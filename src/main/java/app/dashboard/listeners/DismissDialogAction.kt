/*
 * A reusable one-argument function, shared through DISMISS, that closes whatever Dialog it is
 * called with.
 */
package app.dashboard.listeners

import android.app.Dialog
import kotlin.jvm.internal.Lambda

// Dismisses the given dialog
class DismissDialogAction : Lambda<Unit>(1), (Dialog) -> Unit {

    override fun invoke(dialog: Dialog) {
        dialog.dismiss()
    }

    companion object {
        val DISMISS = DismissDialogAction()
    }
}
