/*
 * Adapts the upload source onto UploadApi: each method hands its input to one API call and returns
 * that call's result unchanged.
 */
package document.upload

import io.tortavio.resources.documents.DocumentRequestBody
import io.tortavio.update_doc.api.UploadApi
import io.tortavio.update_doc.api.UploadFileApi
import io.tortavio.update_doc.data.model.StartReUploadDocBody
import io.valretec.core.data.remote.body.DocumentBody

class DocumentUploadRepository(
    private val api: UploadApi,
    private val apiUploadFile: UploadFileApi
) : DocumentUploadSource {
    /**
     * Copies the DocumentBody fields into StartReUploadDocBody, with isComplete becoming
     * isConfirm, then passes it to startRetryUpLoad through run.
     */
    override fun requestReUpload(body: DocumentBody) =
        StartReUploadDocBody(
            idDocument = body.documentId,
            fileOriginalName = body.fileOriginalName,
            isConfirm = body.isComplete
        ).run(api::startRetryUpLoad)

    override fun reqUploadDocsRequest(body: DocumentRequestBody) = api.reqUploadDocsRequest(body)

    override fun deleteUploadedDocs(idDocuments: String) = api.reqDeleteDocsUploaded(idDocuments)
}
