/*
 * Refreshes the documents list from the location provider for the current stop, or sets an empty
 * list when no stop is set.
 */
package activestop.coroutines

import io.valretec.testapp.ui.main.home.activestop.ActiveStopViewModel

class DocumentsUpdater(
    private val viewModel: ActiveStopViewModel
) {

    suspend fun run() {
        viewModel.mutableDocuments.value =
            viewModel.mutableActiveStop.value?.let {
                viewModel.locationProvider.fetchFiltered(it.id) }
                ?: emptyList()

    }
}
