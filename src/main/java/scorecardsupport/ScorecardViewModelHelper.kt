package scorecardsupport

import io.valretec.testapp.ui.main.scorecard.ScorecardViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Catches what a scorecard load throws: loading is cleared and the error published.
 */
class ScorecardViewModelHelper(
    private val viewModel: ScorecardViewModel
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel.loadingState.postValue(false)
        viewModel.errorState.postValue(exception)
    }
}
