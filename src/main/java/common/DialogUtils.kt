package common

import android.app.Dialog

/**
 * Shows or hides a dialog from a Boolean, for the screens that bind their loading dialog to a
 * loading flag.
 */
object DialogUtils {

    /** Shows [dialog] for true and dismisses it for false. */
    @JvmStatic
    fun setShow(dialog: Dialog, isShow: Boolean) {
        if (isShow) dialog.show() else dialog.dismiss()
    }
}

/** Shows this dialog for true and dismisses it for false. */
fun Dialog.setShow(isShow: Boolean) = DialogUtils.setShow(this, isShow)
