package stopdetails

import errors.ErrorHandler
import io.valretec.testapp.ui.main.stop.StopFragment
import functions.FunctionReferenceImpl

/**
 * Hands each error of the stop screen to the hosting activity when it is an ErrorHandler; null
 * (no error yet) and hosts that are not ErrorHandlers show nothing.
 */
internal class ErrorUpdater(receiver: Any?) : FunctionReferenceImpl(1, receiver, StopFragment::class.java, "updateError", "updateError(Ljava/lang/Throwable;)V", 0), Function1<Throwable?, Unit> {
  public override fun invoke(error: Throwable?) {
    if (error == null) return
    ((this.receiver as StopFragment).requireActivity() as? ErrorHandler)?.handleError(error)
  }
}
