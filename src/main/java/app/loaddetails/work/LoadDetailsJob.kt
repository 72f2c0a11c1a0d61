/*
 * Fetches the load's stop details and filtered documents concurrently in the caller's scope, then
 * publishes both while the loading flag is set.
 */
package app.loaddetails.work

import app.data.repository.LoadRepositoryImpl
import io.valretec.testapp.ui.main.loaddetails.LoadDetailsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class LoadDetailsJob(private val viewModel: LoadDetailsViewModel) {

    suspend fun CoroutineScope.load() {
        viewModel.loadingLiveData.value = true
        val details = async {
            (viewModel.repository.source as LoadRepositoryImpl).getStop(loadId = viewModel.loadId)
        }
        val documents = async {
            viewModel.service.fetchFiltered(loadId = viewModel.loadId)
        }
        // Both fetches already run; a failure in either throws here and leaves loading set to
        // true.
        viewModel.mutableLiveData.value = details.await()
        viewModel.stopsLiveData.value = documents.await()
        viewModel.loadingLiveData.value = false
    }
}
