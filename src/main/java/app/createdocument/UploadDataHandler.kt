/*
 * Ends loading and applies possibly null RequestUploadData to the view model through the companion
 * helper applyRequestUploadData.
 */
package app.createdocument

import app.createdocument.CreateDocumentViewModel.Companion.applyRequestUploadData
import io.valretec.core.data.remote.response.RequestUploadData

class UploadDataHandler(
    private val viewModel: CreateDocumentViewModel) : Function1<RequestUploadData?, Unit> {

    override fun invoke(data: RequestUploadData?) {
        viewModel.loadingState.value = false
        applyRequestUploadData(viewModel, data)
    }
}
