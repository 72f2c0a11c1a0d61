/*
 * Records a departure time for the stop with the last known coordinates, then reloads the stop
 * details into selectedStopFlow, with the loading flag set around both calls.
 */
package stopdetails

import io.valretec.testapp.ui.main.stop.StopDetailsViewModel
import java.util.Date

internal suspend fun updateDepartureTime(viewModel: StopDetailsViewModel, date: Date) {
  viewModel.mutableLoading.value = true

  // Unlike the arrival update, this goes through documentRepository; requireNotNull throws when
  // lastLocation is null.
  viewModel.documentRepository.repository.updateDepartureTime(viewModel.stopId, date, requireNotNull(viewModel.lastLocation).latitude, requireNotNull(viewModel.lastLocation).longitude)

  viewModel.selectedStopFlow.value = viewModel.stopRepository.repository.getStopDetails(viewModel.stopId)

  viewModel.mutableLoading.value = false
}
