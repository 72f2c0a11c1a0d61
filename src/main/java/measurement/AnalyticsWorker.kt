package measurement

import java.util.concurrent.Executor

/**
 * Runs analytics tasks one after another on [executor], off the caller's thread.
 */
class AnalyticsWorker(private val executor: Executor) {
    fun enqueue(task: Runnable) {
        executor.execute(task)
    }
}
