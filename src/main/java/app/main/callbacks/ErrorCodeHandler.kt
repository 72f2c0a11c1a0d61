package app.main.callbacks

import android.content.Intent
import io.valretec.core.data.model.Error
import io.valretec.prodapp.R
import io.valretec.testapp.ui.main.MainActivity
import io.valretec.testapp.ui.update.UpdateActivity

/**
 * Acts on the error codes the server answers with. An unsupported app version opens the update
 * screen in place of this one; a revoked session, a changed permission or a locked driver shows
 * its message, whose dismissal signs the driver out. Other codes, and null, are ignored.
 */
class ErrorCodeHandler(private val activity: MainActivity) : (Error?) -> Unit {
    override fun invoke(error: Error?) {
        when (error?.errorCode) {
            "VERIFY_APP_VERSION" -> {
                // The update screen starts first, then this activity finishes so back cannot
                // return to it.
                activity.startActivity(Intent(activity, UpdateActivity::class.java))
                activity.finish()
            }
            "INVALID_APP_TOKEN",
            "VERIFY_APP_TOKEN_FAIL" -> activity.showErrorMessage(
                R.string.message_please_login_again,
                R.string.title_session_expired
            )
            "CHANGE_PERMISSION",
            "TWILIO_SEND_CODE_FAIL" -> activity.showErrorMessage(R.string.message_please_login_again, null)
            "DRIVER_IS_LOCKED" -> activity.showErrorMessage(R.string.error_account_is_locked, null)
        }
    }
}
