/*
 * Handles a successful upload request by building a Document from the view model's documentBody
 * with the server's id and pre-signed URL, passing it to the upload manager's retry, and
 * publishing any load-complete error message.
 */
package app.renbeza

import io.valretec.core.data.model.document.DocumentState
import io.valretec.core.data.remote.response.RequestUploadResponse
import io.valretec.testapp.ui.main.search_document.SearchDocumentViewModel
import com.google.gson.Gson as JsonSerializer
import app.logging.AppLog

internal class UploadSuccessHandler(
    private val model: SearchDocumentViewModel
) : (RequestUploadResponse) -> Unit {
    override fun invoke(response: RequestUploadResponse) {
        AppLog.d("Tester: loadURLSuccess: 22| ${JsonSerializer().toJson(model.documentBody!!)}")
        // documentBody, response.data, idDocument and preSignedUrl must all be non-null, or the
        // matching !! throws.
        val doc = model.documentBody!!.toDocument().apply {
            idDocument = response.data?.idDocument!!
            status = "Failed"
            documentState = DocumentState.IDE
            urlTimerUpload = response.data?.preSignedUrl!!
        }
        model.dataUploadManager.retry(doc)

        val error = response.data?.loadCompleteErrorMessage
        // A null message publishes nothing, so the error holder keeps whatever value it already
        // had.
        if (error != null) {
            val err = io.valretec.core.data.model.Error().apply { errorMessage = error }
            model.error.value = err
        }
    }
}
