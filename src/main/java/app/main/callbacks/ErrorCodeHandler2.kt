/*
 * Maps two server error codes to messages shown on the activity.
 */
package app.main.callbacks

import app.callbacks3.ErrorEvent
import io.valretec.prodapp.R
import io.valretec.testapp.ui.main.MainActivity

class ErrorCodeHandler2(private val activity: MainActivity) : (ErrorEvent?) -> Unit {
    override fun invoke(errorInfo: ErrorEvent?) {
        // A null event, a null code or any other code matches no branch, so nothing is shown.
        when (errorInfo?.code) {
            "CHANGE_PERMISSION" -> {
                activity.showErrorMessage(R.string.message_please_login_again, null)
            }
            "USER_ACCOUNT_LOCKED" -> {
                activity.showErrorMessage(R.string.error_account_is_locked, null)
            }
        }
    }
}
