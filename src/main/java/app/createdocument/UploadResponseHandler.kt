/*
 * Handles a successful upload request response by ending loading and passing its data to
 * applyRequestUploadData. UploadDataHandler uses the same path when it receives the data on its
 * own.
 */
package app.createdocument

import app.createdocument.CreateDocumentViewModel.Companion.applyRequestUploadData
import bl.a_2
import dc.i_2
import io.valretec.core.data.remote.response.RequestUploadResponse

class UploadResponseHandler(
    private val viewModel: CreateDocumentViewModel) : Function1<RequestUploadResponse, Unit> {

    override fun invoke(resp: RequestUploadResponse) {
        a_2.a.a("reqUploadDocsRequest == > RESPONSE: "+
            i_2().f(resp))

        viewModel.loadingState.value = false
        applyRequestUploadData(viewModel, resp.data)
    }
}
