package app.ui.documentdetails

import io.valretec.testapp.ui.main.documentdetails.DocumentDetailsViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Catches what the document screen's loads throw: loading is cleared and the error published.
 */
class ViewModelEventHandler(
    private val viewModel: DocumentDetailsViewModel
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel._loading.postValue(false)
        viewModel._error.postValue(exception)
    }
}
