package app.documents.ui

import android.content.Intent
import io.valretec.core.data.model.Error
import io.valretec.testapp.data.service.FCMService
import io.valretec.testapp.ui.main.home.documents.DocumentsFragment
import io.valretec.testapp.ui.update.UpdateActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Executes an action based on the given [error].
 *
 * In case the app version is not supported, starts the update activity and finishes the current activity.
 * In case the driver is locked, invalid app token, etc.. disables push notifications, switches to offline mode
 * and starts a background check whose failure shows the no internet error.
 */
internal class DocumentsErrorAction(
    private val error: Error,
    private val fragment: DocumentsFragment
) : () -> Unit {
    override fun invoke() {
        // Error codes not listed below are ignored.
        when (error.errorCode) {
            "VERIFY_APP_VERSION" -> {
                // The update screen starts first, then the current activity finishes so the user
                // cannot go back to it.
                fragment.startActivity(Intent(fragment.requireActivity(), UpdateActivity::class.java))
                fragment.requireActivity().finish()
            }

            "CHANGE_PERMISSION",
            "INVALID_APP_TOKEN",
            "DRIVER_IS_LOCKED",
            "VERIFY_APP_TOKEN_FAIL",
            "TWILIO_SEND_CODE_FAIL",
            -> {
                // Push notifications are turned off both before and after offline mode is set;
                // LoadFailureHandler or RestartSplashAction turns them back on.
                FCMService.canPushNotifications = false
                val model = fragment.viewModel
                val context = fragment.requireContext()
                val userRevoked = RestartSplashAction(fragment)
                val onError = ShowNoInternetAction(fragment)
                model.isOfflineMode.value = true
                FCMService.canPushNotifications = false
                // Emits on the io scheduler and handles the result on the main thread; success
                // gets the restart action, failure the no-internet dialog.
                Single.fromCallable { true }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        ConsumerSingleObserver(
                            LoadSuccessHandler(context, model, userRevoked),
                            LoadFailureHandler(model, onError)
                        )
                    )
            }

            else -> {
                // do nothing
            }
        }
    }
}
