/*
 * Adapts a Boolean observer to show or hide the given LoadingDialog through setShow.
 */
package app.ui.documentdetails

import common.setShow
import loading.LoadingDialog

class ShowDialogFunction(private val receiver: LoadingDialog) : (Boolean) -> Unit {
    override fun invoke(isShown: Boolean) {
        receiver.setShow(isShown)
    }
}
