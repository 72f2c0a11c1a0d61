package ci

import io.valretec.testapp.ui.main.stop.StopDetailsViewModel
import java.util.Date
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import stopdetails.updateDepartureTime

// Stands in for the coroutine body that sets a stop's departure time (runs stopdetails.updateDepartureTime).
class g_2(
    private val model: StopDetailsViewModel,
    private val departureTime: Date,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        updateDepartureTime(model, departureTime)
    }
}
