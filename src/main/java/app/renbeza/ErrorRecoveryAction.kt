package app.renbeza

import android.content.Intent
import io.valretec.testapp.data.service.FCMService
import io.valretec.testapp.ui.main.search_document.SearchDocumentFragment
import io.valretec.testapp.ui.update.UpdateActivity
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver as CallbackObserver
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Runs from the error dialog callback; only the listed codes and VERIFY_APP_VERSION act, and any
 * other code does nothing.
 */
internal class ErrorRecoveryAction(
    private val error: io.valretec.core.data.model.Error,
    private val fragment: SearchDocumentFragment
) : () -> Unit {
    override fun invoke() {
        when (error.errorCode) {
            "VERIFY_APP_TOKEN_FAIL",
            "DRIVER_IS_LOCKED",
            "CHANGE_PERMISSION",
            "INVALID_APP_TOKEN",
            "TWILIO_SEND_CODE_FAIL" -> {
                FCMService.canPushNotifications = false
                val model = fragment.viewModel
                val context = fragment.requireContext()
                val restartAction = RestartAppAction(this.fragment)
                val showNoInternetDialog = ShowNoInternetAction(fragment)
                // Loading is set before subscribing so the spinner shows until LoadSuccessConsumer
                // or LoadFailureConsumer handles the result.
                model.loading.value = true
                FCMService.canPushNotifications = false
                // Run the load on the IO scheduler and handle the result on the main thread
                val source = Single.fromCallable { true }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                val onSuccess = LoadSuccessConsumer(context, model, restartAction)
                val onError = LoadFailureConsumer(model, showNoInternetDialog)
                source.subscribe(CallbackObserver(onSuccess, onError))
            }
            "VERIFY_APP_VERSION" -> {
                fragment.startActivity(
                    Intent(
                        fragment.requireActivity(),
                        UpdateActivity::class.java
                    )
                )
                // Finishing the host activity keeps back navigation from returning here from the
                // update screen.
                fragment.requireActivity().finish()
            }
        }
    }
}
