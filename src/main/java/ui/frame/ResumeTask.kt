package ui.frame

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * Resumes [continuation] in place on [dispatcher] when run, for a delayed resume posted to a
 * handler.
 */
class ResumeTask(
    @JvmField val continuation: CancellableContinuation<Unit>,
    @JvmField val dispatcher: CoroutineDispatcher,
) : Runnable {

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun run() {
        with(continuation) { dispatcher.resumeUndispatched(Unit) }
    }
}
