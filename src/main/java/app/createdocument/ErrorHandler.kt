/*
 * Turns an Error from the create-document screen into a dialog, chosen by its error code. A
 * missing document or a lost connection leaves the screen once the dialog's callback runs. Token,
 * version, lock and permission codes start a logout whose result goes to LogoutSuccessConsumer or
 * LogoutErrorConsumer. Any other code only shows the server's message.
 */
package app.createdocument

import androidx.camera.core.impl.t1_2
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import io.valretec.core.data.model.Error
import io.valretec.prodapp.R
import io.valretec.testapp.data.service.FCMService
import io.valretec.testapp.ui.create_document.CreateDocumentActivity

class ErrorHandler(

    private val activity: CreateDocumentActivity

): (Error) -> Unit {

    override fun invoke(error: Error) {
        // Codes are matched as exact strings, and any unknown code falls to the else branch.
        when (error.errorCode) {
            "DOCUMENT_NOT_FOUND" -> {
                activity.showErrorDialog(activity.getString(R.string.the_document_request_is_canceled)) {
                    activity.onBackPressed()
                }
            }
            "UNEXPECTED" -> {
                activity.showErrorDialog(activity.getString(R.string.cant_get_url))
            }
            "VERIFY_TOKEN_FAIL",
            "VERIFY_APP_TOKEN_FAIL",
            "VERIFY_APP_VERSION",
            "DRIVER_IS_LOCKED",
            "INVALID_APP_TOKEN",
            "CHANGE_PERMISSION",
            "USER_ACCOUNT_LOCKED" -> {
                // These codes show the server's own message, and the logout starts only when the
                // dialog's callback runs.
                activity.showErrorDialog(error.errorMessage) {
                    // Push notifications are turned off first, before the logout call is started.
                    FCMService.canPushNotifications = false
                    val viewModel = activity.viewModel
                    val openSplashAction = OpenSplashAction(activity)
                    // The loading state is raised before the logout starts, and both consumers get
                    // the same view model.
                    viewModel.loadingState.value = true
                    // Log out asynchronously while the loading state is shown
                    wi.a_2(t1_2(9))
                        .d(Schedulers.io())
                        .b(AndroidSchedulers.mainThread())
                        .a(ti.c_2(LogoutSuccessConsumer(activity, viewModel, openSplashAction), LogoutErrorConsumer(viewModel)))
                }
            }
            "UNABLE_TO_CONNECT" -> {
                // A connection failure uses a fixed title and message from resources instead of
                // the error text, then goes back.
                activity.showDialog(
                    activity.getString(R.string.title_no_internet_connection),
                    activity.getString(R.string.message_no_internet_connection)
                ) {
                    activity.onBackPressed()
                }
            }
            else -> {
                activity.showErrorDialog(error.errorMessage)
            }
        }
    }

}
