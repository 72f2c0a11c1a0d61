package myloads

import app.logging.AppLog
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Run in the my-loads view model's scope with the scheduled loads the list shows now. The tree
 * holds no receiver for them, so the task records how many there are in the app's log.
 */
class ScheduledLoadsTask(
    private val loads: List<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AppLog.d("scheduled loads: ${loads.size}")
    }
}
