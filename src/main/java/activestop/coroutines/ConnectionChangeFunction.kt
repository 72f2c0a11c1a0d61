package activestop.coroutines

import io.valretec.testapp.ui.main.home.activestop.ActiveStopViewModel
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.AdaptedFunctionReference

/**
 * Bound reference to the view model's active-stop reload, applied to each connection state. Only
 * true (connected) reloads; false does nothing.
 */
class ConnectionChangeFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : AdaptedFunctionReference(arity, receiver, owner, name, signature, flags),
    Function2<Boolean, Continuation<Unit>, Any?> {

    /**
     * Returns Unit as soon as the reload is launched, without waiting for it.
     */
    override fun invoke(connected: Boolean, continuation: Continuation<Unit>): Any? {
        if (connected) {
            (receiver as ActiveStopViewModel).refresh()
        }
        return Unit
    }
}
