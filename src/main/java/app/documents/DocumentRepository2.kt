package app.documents

import app.createdocument.LoadDocumentHandler
import app.createdocument.ShowErrorHandler
import app.main.callbacks.DocumentCountConsumer
import io.reactivex.rxjava3.disposables.Disposable
import io.valretec.core.data.model.Error
import io.valretec.core.data.model.document.Document
import io.valretec.core.data.model.document.PreviousDocument
import io.valretec.core.data.remote.body.DocumentBody
import io.valretec.core.data.remote.response.RequestUploadData
import io.valretec.core.data.remote.response.RequestUploadResponse

/**
 * The driver's documents: the ones waiting on the device to be sent, the uploaded ones on the
 * server (paged and searchable), uploads and the document types. Requests start at once; the
 * observers returned are already subscribed, so the caller can dispose them.
 */
interface DocumentRepository2 {

    fun saveDocumentData(
        documentBody: DocumentBody,
        onSuccess: (() -> Unit)?,
        onError: (() -> Unit)?
    )

    /**
     * Keeps the document on the device to be sent later (for instance when there is no
     * connection).
     */
    fun sendDocument(
        documentBody: DocumentBody,
        onSuccess: (() -> Unit)?,
        onError: (() -> Unit)?
    ) = saveDocumentData(documentBody, onSuccess, onError)

    /**
     * Asks the server for the document's upload address; [onSuccess] gets null when the answer was
     * not a success.
     */
    fun requestUploadUrl(
        documentBody: DocumentBody,
        onSuccess: ((RequestUploadData?) -> Unit)?,
        onError: ((Error) -> Unit)?
    ): Disposable = uploadDocument(documentBody, onSuccess, onError)

    /**
     * Removes the waiting document stored under [fileName], whatever the outcome.
     */
    fun removeWaitingDocument(fileName: String) = removeDocumentData(fileName, null, null)

    fun removeDocumentData(
        fileName: String,
        onSuccess: (() -> Unit)?,
        onError: (() -> Unit)?
    )

    fun getWaitingDocuments(
        onSuccess: ((List<DocumentBody>) -> Unit)?,
        onError: ((Error) -> Unit)?
    )

    fun getDocumentsFiltered(
        filters: Array<String?>?,
        page: Int?,
        pageSize: Int?,
        offsetFromLoad: Int?,
        search: String?,
        onDocuments: (List<PreviousDocument>, Int) -> Unit,
        onError: (Error) -> Unit
    ): ti.c_2<*>

    fun uploadDocument(
        documentBody: DocumentBody,
        onSuccess: ((RequestUploadData?) -> Unit)?,
        onError: ((Error) -> Unit)?
    ): ti.c_2<RequestUploadResponse>

    fun loadDocumentTypes(
        onDocuments: DocumentsPageCallbackAdapter?,
        onError: ErrorCallbackAdapter?
    ): ti.d_2<*>

    fun fetchLoadDocuments(
        consumer: DocumentCountConsumer,
        onError: (Error) -> Unit
    ): ti.d_2<*>

    fun getDocumentTypesForLoad(
        loadId: Int,
        onSuccess: LoadDocumentHandler,
        onError: ShowErrorHandler
    ): ti.c_2<*>

    /**
     * The issue documents from the server merged with the ones waiting on the device; the count
     * passed to [onSuccess] is the number of issue documents received.
     */
    fun fetchDocuments(
        onSuccess: (List<Document>, Int) -> Unit,
        onErrorMessage: (Error) -> Unit
    ): Disposable = loadDocumentTypes(onSuccess, onErrorMessage)

    /**
     * One page of uploaded documents with one of the given statuses; [onSuccess] also gets the
     * number of pages.
     */
    fun fetchPage(
        filters: Array<String>,
        offsetFromLoad: Int,
        pageSize: Int,
        page: Int,
        onSuccess: (List<PreviousDocument>, Int) -> Unit,
        onError: (Error) -> Unit
    ): Disposable = getDocumentsFiltered(
        arrayOf<String?>(*filters), page, pageSize, offsetFromLoad, null, onSuccess, onError
    )

    /**
     * Uploaded documents with one of the given statuses that match [query], first page only.
     */
    fun observeDocuments(
        filters: Array<String>,
        query: String,
        onSuccess: (List<PreviousDocument>, Int) -> Unit,
        onError: (Error) -> Unit
    ): Disposable = getDocumentsFiltered(
        arrayOf<String?>(*filters), null, null, null, query, onSuccess, onError
    )

    /**
     * The documents waiting on the device to be sent, as [getWaitingDocuments] gives them.
     */
    fun getDocumentBodies(
        onSuccess: ((List<DocumentBody>) -> Unit)?,
        onError: ((Error) -> Unit)?
    ) = getWaitingDocuments(onSuccess, onError)

    /**
     * Removes the waiting document stored under [originalFileName]; [updateViewModel] runs once
     * it is gone, and nothing runs if removing it fails.
     */
    fun deleteDocument(
        originalFileName: String,
        updateViewModel: () -> Unit
    ) = removeDocumentData(originalFileName, updateViewModel, null)
}

/**
 * Receives a list of documents and a count.
 */
typealias DocumentsPageCallbackAdapter = (List<Document>, Int) -> Unit

/**
 * Receives a parsed error.
 */
typealias ErrorCallbackAdapter = (Error) -> Unit
