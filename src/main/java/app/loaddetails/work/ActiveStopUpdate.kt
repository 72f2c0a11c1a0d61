/*
 * Updates the load's active stop through the repository and refreshes, showing loading meanwhile;
 * only an explicit zero stop count skips it, a null still proceeds.
 */
package app.loaddetails.work

import app.data.repository.LoadRepositoryImpl
import io.valretec.testapp.ui.main.loaddetails.LoadDetailsViewModel

class ActiveStopUpdate(private val viewModel: LoadDetailsViewModel) {

    suspend fun update() {
        when (viewModel.mutableLiveData.value?.stops?.size) {
            0 -> return
        }
        viewModel.loadingLiveData.value = true
        (viewModel.settings.api as LoadRepositoryImpl).updateActiveStop(viewModel.loadId)
        viewModel.refresh()
        viewModel.loadingLiveData.value = false
    }
}
