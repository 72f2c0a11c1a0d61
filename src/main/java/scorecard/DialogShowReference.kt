/*
 * Reference to the static DialogExtensions.setShow, bound to one Dialog. Invoke passes that dialog
 * as the first argument, together with the requested show flag.
 */
package scorecard

import android.app.Dialog
import common.DialogExtensions
import functions.FunctionReferenceImpl

class DialogShowReference(receiver: Dialog) : FunctionReferenceImpl(1, receiver, DialogExtensions::class.java, "setShow", "setShow(Landroid/app/Dialog;Z)V", 1), Function1<Boolean, Unit> {

    override fun invoke(show: Boolean) {
        DialogExtensions.setShow(receiver as android.app.Dialog, show)
    }
}
