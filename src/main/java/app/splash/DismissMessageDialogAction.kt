/*
 * Ignores the dialog it is given and dismisses the activity's messageDialog instead. afterDismiss,
 * if given, runs only after the dismissal.
 */
package app.splash

import android.app.Dialog
import io.valretec.testapp.ui.splash.SplashActivity

class DismissMessageDialogAction(
    val self: SplashActivity,
    val afterDismiss: (() -> Unit)?,
) : Function1<Dialog, Unit> {

    override fun invoke(dialog: Dialog) {
        self.messageDialog.dismiss()
        afterDismiss?.invoke()
    }
}
