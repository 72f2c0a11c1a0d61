/*
 * Holds the state of the document-creation screen: the DocumentBody being filled in, the fetched
 * document types, the chosen stop and title, and the loading and error flags exposed as LiveData.
 * loadDocumentTypes fills documentTypes from the fetcher. selectDocumentType copies the chosen
 * type into documentBody and publishes it. setStop records the stop and rebuilds the title.
 * applyRequestUploadData combines an upload-request reply with documentBody into a Document posted
 * on documentLiveData. The handlers in this package write loadingState, errorState and
 * generatedFile directly, and subscriptions are kept in the CompositeDisposable disposables.
 */
package app.createdocument

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.documents.DocumentRepository
import app.documents.DocumentRepository2
import app.documents.DocumentTypesFetcher
import app.logging.AppLog
import app.settings.DriverSession
import com.google.android.gms.internal.measurement.y0_2
import com.google.android.gms.internal.vision.t1_2
import io.tortavio.update_doc.UploadManager
import io.valretec.core.data.model.Error
import io.valretec.core.data.model.document.Document
import io.valretec.core.data.model.document.DocumentType
import io.valretec.core.data.model.document.RequestedDocument
import io.valretec.core.data.remote.body.DocumentBody
import io.valretec.core.data.remote.error.IErrorParser
import io.valretec.core.data.remote.response.RequestUploadData
import io.reactivex.rxjava3.disposables.CompositeDisposable as a_2
import java.io.File
import java.util.Date
import java.util.TimeZone

class CreateDocumentViewModel(
    val documentService: DocumentRepository,
    private val loadService: DocumentTypesFetcher,
    val userService: DocumentRepository2,
    val preferenceStore: DriverSession,
    private val cacheDirectory: File,
    val uploadManager: UploadManager,
    val errorParser: IErrorParser
) {

    //region privates
    val disposables: a_2 = a_2()
    //endregion

    //region Documents
    var requestedDocument: RequestedDocument? = null
    /**
     * Filled in step by step: selectDocumentType writes its type id and name, and
     * applyRequestUploadData reads its load, number, file-name and time-offset fields to build the
     * Document.
     */
    val documentBody = DocumentBody()
    val documentLiveData = MutableLiveData<Document>()
    var tempFile: File? = null

    //endregion

    var loadIdOverride: Int? = null
    var documentIdOverride: Int? = null
    var documentName: String? = null
    var stopId: Int? = null
    var stopName: String? = null
    var documentDate: Date? = null

    //region DocumentTypeLiveData
    val documentTypes = arrayListOf<DocumentType>()
    /**
     * Private, so the selection changes only through selectDocumentType, which updates
     * documentBody first; observers read it through documentTypeObservable.
     */
    private val documentTypeSelection = MutableLiveData<DocumentType>()
    val documentTypeObservable: LiveData<DocumentType> = documentTypeSelection

    val stopNumberState = MutableLiveData<String>()
    val stopNumberObservable: LiveData<String> = stopNumberState

    val titleState = MutableLiveData<String>()
    val titleObservable: LiveData<String> = titleState

    val subtitleState = MutableLiveData<String>()
    val subtitleObservable: LiveData<String> = subtitleState

    /**
     * Public and mutable so the handlers and consumers in this package can clear it when their
     * request finishes.
     */
    val loadingState = MutableLiveData<Boolean>()
    val loadingObservable: LiveData<Boolean> = loadingState

    val errorState = MutableLiveData<Error>()
    val errorObservable: LiveData<Error> = errorState
    //endregion

    //region Stops
    var loadDocumentsOnly = true
    var searchText = ""

    /**
     * Copied from the upload-request reply in applyRequestUploadData; it stays null until then.
     */
    var loadCompleteErrorMessage: String? = null
    //endregion

    //region Files
    var generatedFile: File? = null
    //endregion

    //region public methods
    fun loadDocumentTypes(onLoaded: (() -> Unit)?) {
        loadingState.value = true
        // Cleared before fetching, so a repeated call does not append duplicates to the earlier
        // list.
        documentTypes.clear()
        y0_2.a(loadService.fetchDocumentTypes(
            {
                it?.let {
                    // When loadDocumentsOnly is true, every fetched type is kept; when it is
                    // false, only types whose isLoadDocument is true are added. A null result adds
                    // nothing but still ends loading and calls onLoaded.
                    documentTypes.addAll(if (loadDocumentsOnly) it else it.filter { it.isLoadDocument })
                }
                loadingState.value = false
                onLoaded?.invoke()
            },
            { error ->
                loadingState.value = false
                // The seven account and token codes are published on errorState, and onLoaded is
                // skipped. Any other code still calls onLoaded, so the caller goes on with the
                // list left empty by the clear above. For example, VERIFY_APP_VERSION only sets
                // errorState.
                when (error.errorCode) {
                    "USER_ACCOUNT_LOCKED", "CHANGE_PERMISSION", "INVALID_APP_TOKEN", "DRIVER_IS_LOCKED",
                    "VERIFY_APP_TOKEN_FAIL", "VERIFY_TOKEN_FAIL", "VERIFY_APP_VERSION" -> errorState.value = error
                    else -> onLoaded?.invoke()
                }
            }
        ), disposables)
    }

    /**
     * Inside apply, documentName refers to the body's field, not to the view model's own
     * documentName property.
     */
    fun selectDocumentType(documentType: DocumentType) {
        documentBody.apply {
            documentTypeId = documentType.idDocsType
            documentName = documentType.name
        }

        // Published after the body is updated, so an observer reacting to the selection reads the
        // new id and name from documentBody.
        documentTypeSelection.value = documentType
    }

    /**
     * stopNumber is only logged and used to choose the title format; only stopId and stopName are
     * stored.
     */
    fun setStop(stopNumber: String?, stopId: Int?, stopName: String?) {

        AppLog.logger.apply {
            debug("stopNumber: $stopNumber")
            debug("stopName: $stopName")
        }

        this.stopId = stopId
        this.stopName = stopName

        // A non-blank stopNumber gives "<documentName> - <stopName>" from the view model's own
        // fields, e.g. "Invoice - Dock 3". A null or blank stopNumber gives documentName alone,
        // which may be null.
        titleState.value = if (!stopNumber.isNullOrBlank())
            "$documentName - $stopName"
        else {
            documentName
        }
    }
    //endregion

    companion object {
        /**
         * Callable from Java as a static method.
         */
        @JvmStatic
        fun applyRequestUploadData(viewModel: CreateDocumentViewModel, data: RequestUploadData?) {
            // A null reply leaves documentLiveData and loadCompleteErrorMessage untouched.
            if (data == null) return
            val document = with(viewModel.documentBody) {
                Document(
                    idLoad = loadId,
                    loadNumber = loadNumber,
                    idDocument = data.idDocument,
                    documentTypeId = documentTypeId,
                    documentName = documentName,
                    documentNumber = documentNumber,
                    fileOriginalName = fileOriginalName,
                    urlTimerUpload = data.preSignedUrl,
                    stopName = viewModel.stopName,
                    status = if (viewModel.requestedDocument != null)
                        "Request"
                    else
                        null,
                    createdAt = viewModel.documentDate?.run {
                        // createdAt is derived from documentDate using the UTC zone and stays null
                        // without a date. status is "Request" only when requestedDocument is set.
                        val utcTimeZone = TimeZone.getTimeZone("UTC")
                        t1_2.f(this, utcTimeZone)
                    },
                    timeOffset = timeOffset
                )
            }
            // Set before the document is posted, because assigning LiveData.value notifies active
            // observers at once and they may read this message.
            viewModel.loadCompleteErrorMessage = data.loadCompleteErrorMessage
            viewModel.documentLiveData.value = document
        }
    }

}
