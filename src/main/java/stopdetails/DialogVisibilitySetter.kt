/*
 * Binds the loading dialog as the first argument of the static DialogUtils.setShow, so callers
 * pass only the show flag.
 */
package stopdetails

import android.app.Dialog
import loading.LoadingDialog
import common.DialogUtils
import functions.FunctionReferenceImpl

internal class DialogVisibilitySetter(loadingDialog: LoadingDialog) : FunctionReferenceImpl(1, loadingDialog, DialogUtils::class.java, "setShow", "setShow(Landroid/app/Dialog;Z)V", 1), Function1<Boolean, Unit> {
  public override fun invoke(show: Boolean) {
    // The receiver is the LoadingDialog given to the constructor.
    DialogUtils.setShow(this.receiver as Dialog, show)
  }
}
