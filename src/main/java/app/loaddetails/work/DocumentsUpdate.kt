/*
 * Refetches filtered data for the load through the service and posts it to stopsLiveData.
 */
package app.loaddetails.work

import io.valretec.testapp.ui.main.loaddetails.LoadDetailsViewModel

class DocumentsUpdate(private val viewModel: LoadDetailsViewModel) {

    suspend fun update() {
        val updated = viewModel.service.fetchFiltered(
            loadId = viewModel.loadId
        )

        viewModel.stopsLiveData.value = updated
    }
}
