package stop

import app.logging.AppLog
import io.valretec.testapp.ui.main.home.activestop.ActiveStopViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Catches what an active-stop reload throws: the error is logged and document mode, which the
 * reload had turned on, is turned off again so the screen is not left loading.
 */
class LocationCallbackHandler(
    private val viewModel: ActiveStopViewModel
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        AppLog.e(exception)
        viewModel.mutableDocumentMode.value = false
    }
}
