package app.main.callbacks

import io.valretec.testapp.ui.main.MainViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Looks the active stop up for a tapped trip-update notification and hands its stop id, or null
 * when there is none, to [callback].
 */
class TripNotificationCoroutine(
    private val callback: (Int?) -> Unit,
    private val viewModel: MainViewModel,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activeStopCoroutine(scope, callback, viewModel)
    }
}
