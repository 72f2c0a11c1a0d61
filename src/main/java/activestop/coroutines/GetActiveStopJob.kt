package activestop.coroutines

import io.valretec.testapp.MVVMApplication
import io.valretec.testapp.ui.main.home.activestop.ActiveStopViewModel

class GetActiveStopJob(
    private val viewModel: ActiveStopViewModel
) {

    suspend fun run() {
        // Document mode stays on while the stop and its documents load, and is cleared only after
        // both are published.
        viewModel.mutableDocumentMode.value = true
        val stop = viewModel.repository.value.getActiveStop()
        // With no active stop, nothing is fetched and the list is empty.
        val filtered = stop?.let {
            viewModel.locationProvider.fetchFiltered(it.stopId) }
        val docs = filtered ?: emptyList()

        MVVMApplication.lastBadgeCount = stop?.stopId

        viewModel.mutableActiveStop.value = stop
        viewModel.mutableDocuments.value = docs
        viewModel.mutableDocumentMode.value = false
    }

}
