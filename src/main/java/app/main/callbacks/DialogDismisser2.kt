/*
 * A stateless singleton callback that dismisses whatever dialog it receives.
 */
package app.main.callbacks

import android.app.Dialog

object DialogDismisser2 : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
        dialog.dismiss()
    }
}
