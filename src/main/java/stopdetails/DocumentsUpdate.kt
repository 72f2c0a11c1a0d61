/*
 * Reloads the filtered list for the current stop into mutableStopDetails without touching the
 * loading flag.
 */
package stopdetails

import io.valretec.testapp.ui.main.stop.StopDetailsViewModel

internal suspend fun updateDocuments(viewModel: StopDetailsViewModel) {
  viewModel.mutableStopDetails.value = viewModel.locationProvider.fetchFiltered(viewModel.stopId)
}
