/*
 * Wraps DialogUtils.setShow as a one-argument function bound to a LoadingDialog, so each call
 * passes that dialog and a Boolean; a null or non-Boolean argument makes the cast throw.
 */
package app.lordavia

import android.app.Dialog
import common.DialogUtils
import loading.LoadingDialog
import functions.FunctionReferenceImpl

class SetShowFunction(
    loadingDialog: LoadingDialog
) : Function1<Any?, Unit>,
    FunctionReferenceImpl(
        1,
        loadingDialog,
        DialogUtils::class.java,
        "setShow",
        "setShow(Landroid/app/Dialog;Z)V",
        1
    ) {
    override fun invoke(isShow: Any?) {
        DialogUtils.setShow(receiver as Dialog, isShow as Boolean)
    }
}
