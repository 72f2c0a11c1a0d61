package stopdetails

import io.valretec.testapp.ui.main.stop.StopDetailsViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Reloads the stop screen from the server, and catches what the stop screen's coroutines throw:
 * loading is cleared and the error published.
 */
class RefreshCallback(
    private val viewModel: StopDetailsViewModel
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel.mutableLoading.postValue(false)
        viewModel.mutableError.postValue(exception)
    }

    /**
     * With [refreshDelivery] false nothing is fetched. Otherwise the stop's details and then its
     * documents are fetched and published; a failure in either propagates to the caller.
     */
    suspend fun refreshDataFromServer(refreshDelivery: Boolean) {
        if (refreshDelivery) {
            val stopId = viewModel.stopId
            viewModel.selectedStopFlow.value = viewModel.stopRepository.repository.getStopDetails(stopId)
            viewModel.mutableStopDetails.postValue(viewModel.locationProvider.fetchFiltered(stopId))
        }
    }
}
