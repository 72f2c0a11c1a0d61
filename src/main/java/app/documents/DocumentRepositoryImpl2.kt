/*
 * Keeps document bodies in local storage through documentDAO and sends listing, document type and
 * upload requests through valreTecService, reporting results to callbacks or consumer objects. Two
 * in-memory lists carry state between calls. pendingDocuments is a cache that is read and changed
 * only while it is non-null. uploadingDocuments holds each body from the start of uploadDocument
 * until its request ends, and DocumentListMapper reads it to filter duplicate names. Most request
 * methods return their observer to the caller.
 */
package app.documents

import app.api.DocumentService
import app.createdocument.LoadDocumentHandler
import app.createdocument.ShowErrorHandler
import app.main.callbacks.DocumentCountConsumer
import app.remote.ValreTecService
import com.google.gson.Gson
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import io.valretec.core.data.model.Error
import io.valretec.core.data.model.document.PreviousDocument
import io.valretec.core.data.remote.body.DocumentBody
import io.valretec.core.data.remote.error.IErrorParser
import io.valretec.core.data.remote.response.LoadCanCompleteResponse
import io.valretec.core.data.remote.response.RequestUploadData
import io.valretec.core.data.remote.response.RequestUploadResponse
import java.util.concurrent.Callable

class DocumentRepositoryImpl2(
    private val valreTecService: ValreTecService,
    val documentDAO: DocumentService,
    val errorParser: IErrorParser
) : DocumentRepository2 {

    /**
     * While non-null this serves as a cache: getWaitingDocuments answers from it, and
     * saveDocumentData and removeDocumentData update it before touching storage.
     */
    var pendingDocuments: ArrayList<DocumentBody>? = null
    val uploadingDocuments = arrayListOf<DocumentBody>()

    override fun saveDocumentData(
        documentBody: DocumentBody,
        onSuccess: (() -> Unit)?,
        onError: (() -> Unit)?
    ) {
        // While the cache is null the add is skipped, and the body goes to storage only.
        pendingDocuments?.add(documentBody)
        // Wrapping the DAO call in a Callable defers the save until the request is subscribed.
        wi.a_2<Unit>(Callable { documentDAO.saveDocument(documentBody) }) // Run in background
            .d(Schedulers.io()).b(AndroidSchedulers.mainThread()).a(ti.c_2(qi.d_2<Unit> {
                bl.a_2.a.b("saveDocumentData: success")
                onSuccess?.invoke()
            }, qi.d_2<Throwable> { e ->
                bl.a_2.a.b("saveDocumentData: error: $e")
                onError?.invoke()
            }))
    }

    override fun removeDocumentData(
        fileName: String,
        onSuccess: (() -> Unit)?,
        onError: (() -> Unit)?
    ) {
        // singleOrNull gives null both when no entry matches and when several do, so duplicate
        // names leave the cache unchanged, while storage removal below still runs.
        val existingDoc = pendingDocuments?.singleOrNull {
            it.fileOriginalName == fileName
        }
        if (existingDoc != null) {
            pendingDocuments?.remove(existingDoc)
        }
        wi.a_2<Unit>(Callable { documentDAO.removeDocument(fileName) })
            .d(Schedulers.io()).b(AndroidSchedulers.mainThread()).a(ti.c_2(qi.d_2<Unit> {
                bl.a_2.a.b("removeDocumentData: success")
                onSuccess?.invoke()
            }, qi.d_2<Throwable> { e ->
                bl.a_2.a.b("removeDocumentData: error: $e")
                onError?.invoke()
            }))
    }

    override fun getWaitingDocuments(
        onSuccess: ((List<DocumentBody>) -> Unit)?,
        onError: ((Error) -> Unit)?
    ) {
        // Serves a copy of the cached list when present
        pendingDocuments?.also {
            // Because also is inline, this return leaves getWaitingDocuments itself and storage is
            // not read; toMutableList hands the caller a copy, so changes to it do not reach the
            // cache.
            onSuccess?.invoke(it.toMutableList())
            return
        }
        // Both subscription and delivery happen on the io scheduler
        wi.a_2<List<DocumentBody>>(Callable { documentDAO.getDocuments() })
            .d(Schedulers.io()).b(Schedulers.io()).a(ti.c_2(qi.d_2<List<DocumentBody>> { waitingDocuments ->
                bl.a_2.a.b("getWaitingDocuments: success")
                onSuccess?.invoke(waitingDocuments)
            }, qi.d_2<Throwable> { e ->
                bl.a_2.a.b("getWaitingDocuments: error: $e")
                // Failures reach the caller already converted by errorParser, not as the raw
                // Throwable.
                onError?.invoke(errorParser.parseError(e))
            }))
    }

    override fun getDocumentsFiltered(
        filters: Array<String?>?,
        page: Int?,
        pageSize: Int?,
        offsetFromLoad: Int?,
        search: String?,
        onDocuments: (List<PreviousDocument>, Int) -> Unit,
        onError: (Error) -> Unit
    ): ti.c_2<*> {
        // Filters are sent as one JSON string; with null filters Gson produces "null".
        val request = valreTecService.getDocuments(
            Gson().toJson(filters), page, pageSize, offsetFromLoad, search
        )
            .d(Schedulers.io())
            .b(AndroidSchedulers.mainThread())
        val observer = ti.c_2(DocumentsPageConsumer(onDocuments), DocumentsErrorConsumer(onError, this))
        request.a(observer)
        return observer
    }

    /**
     * Uploads the specified [documentBody].
     * Additionally fetches extra info in case of a [documentBody] with a non-null load ID and
     * unspecified complete state.
     * NOTE: This [documentBody] is removed from [uploadingDocuments] once the upload request
     * has finished, successfully or not.
     *
     * @param onSuccess Called when the request completes and passes in extra metadata info about
     *                  the document upload, or null if the response was not successful.
     * @param onError Called upon any error.
     *
     * @return The subscribed observer.
     */
    override fun uploadDocument(
        documentBody: DocumentBody,
        onSuccess: ((RequestUploadData?) -> Unit)?,
        onError: ((Error) -> Unit)?
    ): ti.c_2<RequestUploadResponse> {
        // The body is added before any request starts, so a DocumentListMapper built meanwhile
        // counts it during duplicate-name filtering.
        uploadingDocuments += documentBody

        val documentLoadId = documentBody.loadId
        val uploadServiceRequest: ni.l_2<RequestUploadResponse> = if (
            documentLoadId != null && documentBody.isComplete == null
        ) {
            // Example: loadId 7 with isComplete null asks whether load 7 can complete; if
            // canComplete is true, isComplete becomes false before the upload, otherwise it stays
            // null.
            wi.d_2(
                valreTecService.getLoadCanComplete(documentBody.loadId!!),
                qi.e_2<LoadCanCompleteResponse, ni.l_2<RequestUploadResponse>> { response ->
                    val responseLoadCanCompleteData = response.data
                    val shouldOfferLoadComplete = (
                            responseLoadCanCompleteData != null &&
                                    responseLoadCanCompleteData.canComplete
                            )
                    if (shouldOfferLoadComplete) {
                        documentBody.isComplete = false
                    }
                    valreTecService.requestUpload(documentBody)
                }
            )
        } else {
            valreTecService.requestUpload(documentBody)
        }
        val request = uploadServiceRequest
            .d(Schedulers.io())
            .b(AndroidSchedulers.mainThread())
        val observer = ti.c_2<RequestUploadResponse>(qi.d_2<RequestUploadResponse> { response ->
            uploadingDocuments -= documentBody // We're not uploading this document anymore
            // An unsuccessful response still goes to onSuccess, with null in place of its data.
            val requestUploadData = if (response.isSuccess) {
                response.data
            } else {
                null
            }
            onSuccess?.invoke(requestUploadData)
        }, qi.d_2<Throwable> { e ->
            bl.a_2.a.c(e)
            uploadingDocuments -= documentBody // We're not uploading this document anymore
            onError?.invoke(errorParser.parseError(e))
        })
        request.a(observer)
        return observer
    }

    override fun loadDocumentTypes(
        onDocuments: DocumentsPageCallbackAdapter?,
        onError: ErrorCallbackAdapter?
    ): ti.d_2<*> {
        // Both this method and fetchLoadDocuments start from the same fetchDocuments call on the
        // io scheduler; they differ in the second argument and in the consumers that receive the
        // result.
        val request = vi.k_2(valreTecService.fetchDocuments().subscribeOn(Schedulers.io()), DIFFERENT_INDEX_MAPPER)
            .d(AndroidSchedulers.mainThread())
        val observer = ti.d_2(
            DocumentsConsumer(this, onError, onDocuments),
            DocumentsErrorRetryConsumer(this, onError, onDocuments)
        )
        request.e(observer)
        return observer
    }

    override fun fetchLoadDocuments(
        consumer: DocumentCountConsumer,
        onError: (Error) -> Unit
    ): ti.d_2<*> {
        // The DocumentCountConsumer receives results through IssueDocumentsForwarder and is also
        // given to the error consumer together with onError.
        val request = vi.k_2(valreTecService.fetchDocuments().subscribeOn(Schedulers.io()), ISSUE_DOCUMENTS_FILTER)
            .d(AndroidSchedulers.mainThread())
        val documentsTypesSubscribe = ti.d_2(
            IssueDocumentsForwarder(consumer),
            IssueDocumentsErrorConsumer(this, consumer, onError)
        )
        request.e(documentsTypesSubscribe)
        return documentsTypesSubscribe
    }

    override fun getDocumentTypesForLoad(
        loadId: Int,
        onSuccess: LoadDocumentHandler,
        onError: ShowErrorHandler
    ): ti.c_2<*> {
        val request = valreTecService.getDocumentTypes(loadId)
            .d(Schedulers.io())
            .b(AndroidSchedulers.mainThread())
        // The repository passes itself to the error consumer, as it does for the other error
        // consumers in this class.
        val observer = ti.c_2(RequestedDocumentConsumer(onSuccess), GenericErrorConsumer(onError, this))
        request.a(observer)
        return observer
    }
}
