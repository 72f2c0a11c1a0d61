package app.main.callbacks

import io.valretec.core.data.model.Error
import io.valretec.testapp.data.model.State
import io.valretec.testapp.ui.main.MainViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Catches what the main screen's sign-out throws and publishes it as a failed state, with the
 * throwable's message (or the default message when it has none).
 */
class CaptureRequestHolder(
    private val viewModel: MainViewModel
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val error = Error().apply {
            exception.message?.let { errorMessage = it }
        }
        viewModel.stateLiveData.postValue(State.Failure(error))
    }
}
