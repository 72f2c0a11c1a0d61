/*
 * Acts as a callable reference to the fragment's resolveException. It hands a Throwable to the
 * hosting activity when that activity implements ErrorHandler.
 */
package app.lordavia

import errors.ErrorHandler
import io.valretec.testapp.ui.main.next_stops.LordaViaFragment
import functions.FunctionReferenceImpl

class ResolveExceptionFunction(
    receiver: Any
) : Function1<Any?, Unit>,
    FunctionReferenceImpl(
        1,
        receiver,
        LordaViaFragment::class.java,
        "resolveException",
        "resolveException(Ljava/lang/Throwable;)V",
        0
    ) {
    override fun invoke(error: Any?) {
        val throwable = error as Throwable
        val fragment = receiver as LordaViaFragment
        // requireActivity throws if the fragment is not attached.
        val activity = fragment.requireActivity()
        // When the activity is not an ErrorHandler, the error is dropped without effect.
        val errorHandler = if (activity is ErrorHandler) activity else null
        errorHandler?.handleError(throwable)
    }
}
