/*
 * Handles a load-detail reply by ending loading and passing its stops to the callback.
 */
package app.createdocument

import app.logging.AppLog
import io.valretec.core.data.model.LoadDetail
import io.valretec.core.data.model.Stop

class LoadStopsSuccessHandler(
    private val viewModel: CreateDocumentViewModel,
    private val onStopsLoaded: ((List<Stop>) -> Unit)?
) : (LoadDetail?) -> Unit {
    override fun invoke(loadDetail: LoadDetail?) {
        AppLog.logger.debug("getLoadDetails: response: $loadDetail")
        viewModel.loadingState.value = false
        // A null detail or a null stop list becomes an empty list, so the callback always receives
        // a non-null list.
        val stops = loadDetail?.stops ?: emptyList()
        onStopsLoaded?.invoke(stops)
    }
}
