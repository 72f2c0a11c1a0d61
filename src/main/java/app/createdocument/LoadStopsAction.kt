/*
 * Starts loading stops for the overridden document id. It turns on loadingState and routes results
 * to success and error handlers that share one EventStore.
 */
package app.createdocument

import com.google.android.gms.internal.measurement.y0_2
import io.valretec.testapp.ui.create_document.CreateDocumentActivity

class LoadStopsAction(
    private val activity: CreateDocumentActivity) : () -> Unit {

    override fun invoke() {
        val viewModel = activity.viewModel
        val eventStore = EventStore(activity)

        viewModel.loadingState.value = true
        // documentIdOverride must be set before this runs; a null value throws
        // NullPointerException.
        val docId = viewModel.documentIdOverride!!

        val onSuccess = LoadStopsSuccessHandler(viewModel, eventStore)
        val onError = LoadStopsErrorHandler(viewModel, eventStore)
        // The call returned by loadStops is passed together with the view model's disposables.
        y0_2.a(
            viewModel.documentService
                .loadStops(docId, onSuccess, onError),
            viewModel.disposables)
    }
}
