/*
 * Declares the upload operations a caller drives. reqDeleteDocs, reqRetryGetURLUpLoad and
 * reqUploadDocsRequest each take their input and report either a result or a Throwable through two
 * callbacks. uploadDocuments, uploadWaitingDocuments and syncDataUpload report completion,
 * documents or errors through their own callbacks.
 */
package io.tortavio.update_doc

import io.tortavio.resources.documents.DocumentRequestBody
import io.valretec.core.data.model.Error
import io.valretec.core.data.model.document.Document
import io.valretec.core.data.remote.body.DocumentBody
import io.valretec.core.data.remote.response.RequestUploadResponse

interface UploadManager {
    fun clear()
    fun destroy()
    fun reqDeleteDocs(
        idDocs: String, onSuccess: (Boolean) -> Unit, onError: (Throwable) -> Unit
    )

    fun reqRetryGetURLUpLoad(
        data: DocumentBody,
        onSuccess: (RequestUploadResponse) -> Unit,
        onError: (Throwable) -> Unit
    )

    fun reqUploadDocsRequest(
        body: DocumentRequestBody,
        onSuccess: (RequestUploadResponse) -> Unit,
        onError: (Throwable) -> Unit
    )

    fun syncDataUpload(onFinish: () -> Unit)
    /**
     * onFinish defaults to null, so callers that need no completion notice may omit it.
     */
    fun uploadDocuments(id: String, data: Document, onFinish: (() -> Unit)? = null)
    fun uploadWaitingDocuments(
        id: String,
        onDocument: ((document: Document) -> Unit)? = null,
        onError: ((error: Error) -> Unit)? = null
    )
}
