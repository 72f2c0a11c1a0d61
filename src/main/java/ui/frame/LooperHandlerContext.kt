package ui.frame

import android.os.Handler
import android.os.Looper
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.MainCoroutineDispatcher

/**
 * Dispatches by posting to [handler]. Its immediate form runs a block in place when the caller is
 * already on the handler's looper.
 */
class LooperHandlerContext private constructor(
    @JvmField val handler: Handler,
    private val invokeImmediately: Boolean,
) : LooperDispatcher() {

    constructor(handler: Handler) : this(handler, false)

    override val immediate: MainCoroutineDispatcher =
        if (invokeImmediately) this else LooperHandlerContext(handler, true)

    override fun isDispatchNeeded(context: CoroutineContext): Boolean =
        !invokeImmediately || Looper.myLooper() != handler.looper

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        handler.post(block)
    }
}
