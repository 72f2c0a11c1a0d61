/*
 * Loads the active stop and its filtered documents, then publishes the stop, the documents, the
 * overlay selection and the badge value to the view model. Document mode stays true from the start
 * of loading until every value is published.
 */
package activestop.coroutines

import io.valretec.testapp.MVVMApplication
import io.valretec.testapp.ui.main.home.activestop.ActiveStopValue
import io.valretec.testapp.ui.main.home.activestop.ActiveStopViewModel
import io.valretec.testapp.ui.main.home.activestop.NoDocumentValue
import kotlinx.coroutines.CoroutineScope

class GetActiveStopJob(
    private val viewModel: ActiveStopViewModel
) : suspend (CoroutineScope) -> Unit {

    /**
     * Ignores the scope and delegates to run, so the job can be passed wherever a suspend
     * (CoroutineScope) -> Unit is expected.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        viewModel.mutableDocumentMode.value = true
        val stop = viewModel.repository.repository.getActiveStop()
        val filtered = stop?.let {
            viewModel.locationProvider.fetchFiltered(it.id) }
        val docs = filtered ?: emptyList()

        MVVMApplication.lastBadgeCount = stop?.id

        // The screen's overlay follows the stop: hidden over an active stop, shown without one.
        viewModel.selectedStop.value = if (stop != null) ActiveStopValue else NoDocumentValue
        viewModel.mutableActiveStop.value = stop
        viewModel.mutableDocuments.value = docs
        viewModel.mutableDocumentMode.value = false
    }

}
