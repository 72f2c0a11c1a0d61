/*
 * Handles an Error from a document request. An UNABLE_TO_CONNECT code is treated as offline and
 * resends documentBody through sendDocument, building the local document on success. Any other
 * error ends loading and is published on errorState.
 */
package app.createdocument

import io.valretec.core.data.model.Error

class ConnectErrorHandler(
    private val viewModel: CreateDocumentViewModel) : Function1<Error, Unit> {

    override fun invoke(e: Error) {
        val offline = (e.errorCode == "UNABLE_TO_CONNECT")

        if (offline) {
            val onSuccess = BuildDocumentAction(viewModel)
            viewModel.userService.sendDocument(
                viewModel.documentBody,
                onSuccess, null)
        }
        else {
            viewModel.loadingState.value = false
            viewModel.errorState.value = e
        }
    }
}
