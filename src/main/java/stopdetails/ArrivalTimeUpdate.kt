/*
 * Records an arrival time for the stop with the last known coordinates, then reloads the stop
 * details into selectedStopFlow, with the loading flag set around both calls.
 */
package stopdetails

import io.valretec.testapp.ui.main.stop.StopDetailsViewModel
import java.util.Date

internal suspend fun updateArrivalTime(viewModel: StopDetailsViewModel, date: Date) {
  viewModel.mutableLoading.value = true

  // requireNotNull throws IllegalArgumentException when lastLocation is null, before the
  // repository is called.
  viewModel.tripRepository.repository.updateArrivalTime(viewModel.stopId, date, requireNotNull(viewModel.lastLocation).latitude, requireNotNull(viewModel.lastLocation).longitude)

  viewModel.selectedStopFlow.value = viewModel.stopRepository.repository.getStopDetails(viewModel.stopId)

  viewModel.mutableLoading.value = false
}
