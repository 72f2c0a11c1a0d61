/*
 * Saves the departure time and last known coordinates for the current stop, then updates the
 * in-memory stop locally instead of reloading it. Document mode is true while the save runs and is
 * cleared afterwards.
 */
package activestop.coroutines

import app.model.stop.ActiveStop
import io.valretec.testapp.ui.main.home.activestop.ActiveStopViewModel
import java.util.Date

class DepartureTimeUpdater(
    private val viewModel: ActiveStopViewModel,
    private val departureDate: Date
) {
    suspend fun run() {
        val stopId = requireNotNull(viewModel.mutableActiveStop.value).id
        val lat = requireNotNull(viewModel.lastLocation).latitude
        val lon = requireNotNull(viewModel.lastLocation).longitude
        viewModel.mutableDocumentMode.value = true
        viewModel.settings.repository.updateDepartureTime(stopId, departureDate, lat, lon)

        // Keep the current stop, only replacing its departure time
        viewModel.mutableActiveStop.value = viewModel.mutableActiveStop.value?.let {
            // Arguments are positional, so their order must match the ActiveStop constructor; only
            // the departure time differs from the old stop.
            ActiveStop(
                it.id, it.number, it.type, it.name, it.orderNumber,
                it.appointmentNumber, it.location, it.earliestTime,
                it.latestTime, it.note, it.arrivalTime, departureDate,
                it.state, it.loadId, it.loadNumber
            )
        }
        viewModel.mutableDocumentMode.value = false
    }
}
