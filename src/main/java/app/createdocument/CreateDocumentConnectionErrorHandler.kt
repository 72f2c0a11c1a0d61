/*
 * Handles a failed request for the create-document screen. Loading always ends first; then the
 * callback is either notified or the error is published on errorState.
 */
package app.createdocument

import io.valretec.core.data.model.Error

class CreateDocumentConnectionErrorHandler(
    private val viewModel: CreateDocumentViewModel,
    private val onUnableToConnect: ((Boolean) -> Unit)?
) : (Error) -> Unit {
    override fun invoke(e: Error) {
        viewModel.loadingState.value = false
        // UNABLE_TO_CONNECT with no loadIdOverride calls onUnableToConnect(false) and leaves
        // errorState unchanged. With an override set, or for any other code, the error is
        // published.
        if (e.errorCode == "UNABLE_TO_CONNECT") {
            val loadId = viewModel.loadIdOverride
            if (loadId == null) {
                onUnableToConnect?.invoke(false)
                return
            }
        }
        viewModel.errorState.value = e
    }
}
