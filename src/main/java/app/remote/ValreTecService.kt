package app.remote

import io.reactivex.rxjava3.core.Observable
import io.valretec.core.data.remote.body.DocumentBody
import io.valretec.core.data.remote.response.DocumentTypesResponse
import io.valretec.core.data.remote.response.DocumentsResponse2
import io.valretec.core.data.remote.response.IssueDocumentsResponse
import io.valretec.core.data.remote.response.LoadCanCompleteResponse
import io.valretec.core.data.remote.response.LoadDetailsResponse2
import io.valretec.core.data.remote.response.RequestUploadResponse
import io.valretec.core.data.remote.response.RequestedDocumentResponse
import ni.l_2
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The backend's REST API as the Rx repositories call it (app.documents); the coroutine calls on
 * the same backend are in [api.DriverDocService].
 */
interface ValreTecService {
    @GET("loads/{loadId}")
    fun getLoadDetails(@Path("loadId") loadId: Int): l_2<LoadDetailsResponse2>

    @GET("loads/{loadId}/can-complete")
    fun getLoadCanComplete(@Path("loadId") loadId: Int): l_2<LoadCanCompleteResponse>

    /** The document's request from the office, while it is still requested. */
    @GET("documents/{documentId}/request")
    fun getDocumentTypes(@Path("documentId") documentId: Int): l_2<RequestedDocumentResponse>

    @GET("document-types")
    fun getDocumentTypes(): l_2<DocumentTypesResponse>

    /**
     * The uploaded documents, newest first, a page at a time. [filters] is a JSON array of the
     * statuses or type names to keep.
     */
    @GET("documents")
    fun getDocuments(
        @Query("filters") filters: String,
        @Query("page") page: Int?,
        @Query("pageSize") pageSize: Int?,
        @Query("offsetFromLoad") offsetFromLoad: Int?,
        @Query("search") search: String?
    ): l_2<DocumentsResponse2>

    /** The documents that need the driver: pending review, failed or requested. */
    @GET("documents/issues")
    fun fetchDocuments(): Observable<IssueDocumentsResponse>

    /** Creates the document (or takes the one of idDocument) and answers its upload URL. */
    @POST("documents/upload-request")
    fun requestUpload(@Body body: DocumentBody): l_2<RequestUploadResponse>
}
