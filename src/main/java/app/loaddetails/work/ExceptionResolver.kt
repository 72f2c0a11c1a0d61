/*
 * Forwards an exception to the hosting activity if it implements ErrorHandler; otherwise the
 * exception is dropped.
 */
package app.loaddetails.work

import errors.ErrorHandler
import io.valretec.testapp.ui.main.loaddetails.LoadDetailsFragment

class ExceptionResolver(private val receiver: LoadDetailsFragment) : (Throwable) -> Unit {
    override fun invoke(exception: Throwable) {
        (receiver.requireActivity() as? ErrorHandler)?.handleError(exception)
    }
}
