/*
 * Routes errors to the host activity: the receiver is cast to DocumentDetailsFragment, and the
 * throwable reaches handleError only if that fragment's activity implements ErrorHandler;
 * otherwise it is dropped.
 */
package app.ui.documentdetails

import errors.ErrorHandler
import io.valretec.testapp.ui.main.documentdetails.DocumentDetailsFragment

class ExceptionResolver(private val receiver: Any?) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        (receiver as DocumentDetailsFragment).resolveException(throwable)
    }
}

private fun DocumentDetailsFragment.resolveException(throwable: Throwable) {
    (activity as? ErrorHandler)?.handleError(throwable)
}
