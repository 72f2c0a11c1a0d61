package document.upload

import io.reactivex.Single
import io.tortavio.resources.documents.DocumentRequestBody
import io.tortavio.update_doc.data.model.DocumentsDelete
import io.valretec.core.data.remote.body.DocumentBody
import io.valretec.core.data.remote.response.RequestUploadResponse

/**
 * The upload calls behind the upload manager. deleteDocs and requestUploadUrl are the names the
 * upload manager calls them by.
 */
interface DocumentUploadSource {
    fun requestReUpload(body: DocumentBody): Single<RequestUploadResponse>

    fun reqUploadDocsRequest(body: DocumentRequestBody): Single<RequestUploadResponse>

    fun deleteUploadedDocs(idDocuments: String): Single<DocumentsDelete>

    fun deleteDocs(idDocuments: String): Single<DocumentsDelete> = deleteUploadedDocs(idDocuments)

    fun requestUploadUrl(body: DocumentBody): Single<RequestUploadResponse> = requestReUpload(body)
}
