/*
 * Marks the stop active through the route repository, then reloads its details into
 * selectedStopFlow, with loading true around both calls.
 */
package stopdetails

import io.valretec.testapp.ui.main.stop.StopDetailsViewModel

internal suspend fun startTracking(viewModel: StopDetailsViewModel) {
  viewModel.mutableLoading.value = true
  viewModel.routeRepository.repository.updateActiveStatus(viewModel.stopId)
  // Reloading after the update lets observers see the new active status.
  viewModel.selectedStopFlow.value = viewModel.stopRepository.repository.getStopDetails(viewModel.stopId)
  viewModel.mutableLoading.value = false
}
