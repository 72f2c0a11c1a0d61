/*
 * Saves the arrival time and last known coordinates for the current stop, then reloads the active
 * stop from the repository so observers get the stored values.
 */
package activestop.coroutines

import io.valretec.testapp.ui.main.home.activestop.ActiveStopViewModel
import java.util.Date

class ArrivalTimeUpdater(
    private val viewModel: ActiveStopViewModel,
    private val arrivalDate: Date
) {
    suspend fun run() {
        // Throws if the stop or location is missing, before document mode is touched.
        val stopId = requireNotNull(viewModel.mutableActiveStop.value).id
        val lat = requireNotNull(viewModel.lastLocation).latitude
        val lon = requireNotNull(viewModel.lastLocation).longitude
        viewModel.mutableDocumentMode.value = true
        viewModel.preferences.repository.updateArrivalTime(stopId, arrivalDate, lat, lon)
        viewModel.mutableActiveStop.value = viewModel.repository.repository.getActiveStop()
        viewModel.mutableDocumentMode.value = false
    }
}
