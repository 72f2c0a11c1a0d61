/*
 * When invoked, whatever the cause, including null, removes the queued resume task from the
 * dispatcher's handler so it does not run.
 */
package ui.frame

class FrameCallbackCanceller(
    @JvmField val dispatcher: LooperHandlerContext,
    task: ResumeTask,
) : (Throwable?) -> Unit {

    @JvmField
    val callback: Runnable = task

    override fun invoke(cause: Throwable?) {
        dispatcher.handler.removeCallbacks(callback)
    }
}
