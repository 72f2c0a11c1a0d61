/*
 * Lets a Boolean flag show or hide a loading dialog through setShow.
 */
package app.loaddetails.work

import common.setShow
import loading.LoadingDialog

class SetShowAdapter(
    private val receiver: LoadingDialog
) : (Boolean) -> Unit {
    override fun invoke(show: Boolean) {
        receiver.setShow(show)
    }
}
