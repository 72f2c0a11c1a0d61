package io.tortavio.update_doc.api

import io.reactivex.Single
import io.tortavio.resources.documents.DocumentRequestBody
import io.tortavio.update_doc.data.model.DocumentsDelete
import io.tortavio.update_doc.data.model.StartReUploadDocBody
import io.valretec.core.data.remote.response.RequestUploadResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The document upload calls on the main API: an upload URL for a document, a fresh one to retry,
 * and deleting uploaded documents.
 */
interface UploadApi {
    @POST("documents/upload-request")
    fun reqUploadDocsRequest(@Body body: DocumentRequestBody): Single<RequestUploadResponse>

    @POST("documents/retry")
    fun startRetryUpLoad(@Body body: StartReUploadDocBody): Single<RequestUploadResponse>

    /** [idDocuments] is a comma-separated list of document ids. */
    @DELETE("documents")
    fun reqDeleteDocsUploaded(@Query("ids") idDocuments: String): Single<DocumentsDelete>
}
