/*
 * Closes the dialog it receives; serves as the no-internet dialog's dismiss handler.
 */
package io.valretec.testapp.ui.main

import android.app.Dialog

object DismissDialogAction : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
        dialog.dismiss()
    }
}
