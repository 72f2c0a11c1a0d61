/*
 * Ends loading and publishes the received Error on the view model's errorState for observers.
 */
package app.createdocument

import io.valretec.core.data.model.Error

class ShowErrorHandler(
    private val viewModel: CreateDocumentViewModel) : Function1<Error, Unit> {

    override fun invoke(e: Error) {
        viewModel.loadingState.value = false
        viewModel.errorState.value = e
    }
}
