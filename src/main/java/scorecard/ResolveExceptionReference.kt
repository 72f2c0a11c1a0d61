/*
 * Bound reference to ScorecardFragment.resolveException that hands the error to the fragment's
 * activity when that activity implements ErrorHandler.
 */
package scorecard

import common.ErrorHandler
import io.valretec.testapp.ui.main.scorecard.ScorecardFragment
import functions.FunctionReferenceImpl

class ResolveExceptionReference(receiver: ScorecardFragment) : FunctionReferenceImpl(1, receiver, ScorecardFragment::class.java, "resolveException", "resolveException(Ljava/lang/Throwable;)V", 0), Function1<Throwable, Unit> {

    override fun invoke(error: Throwable) {
        // If the activity is null or not an ErrorHandler, the error is dropped without any
        // handling.
        val driverDriver: ScorecardFragment = receiver as ScorecardFragment
        with(driverDriver) {
            (driverDriver.activity as? ErrorHandler)?.handleError(error)
        }
    }
}
