/*
 * Backs the current-documents screen by deleting documents and retrying uploads through
 * UploadManager, fetching the list through DocumentRepository2, and publishing every result or
 * error on LiveData fields for a view to observe. A successful delete triggers loadDocuments, so
 * the list is fetched again after each removal. retryUpload reads uploadBody both before the
 * request and again in its response callback, so uploadBody must be set first and stay set until
 * the response arrives.
 */
package io.valretec.testapp.ui.main.home.documents.current

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.android.gms.internal.measurement.y0_2

import io.tortavio.update_doc.UploadManager
import io.valretec.core.data.model.Error
import io.valretec.core.data.model.document.Document
import io.valretec.core.data.model.document.DocumentState
import io.valretec.core.data.remote.body.DocumentBody
import io.valretec.core.data.remote.error.IErrorParser
import io.valretec.testapp.MVVMApplication
import javax.inject.Inject
import com.google.gson.Gson as JsonSerializer
import app.logging.AppLog
import oi.a_2
import app.documents.DocumentRepository
import app.documents.DocumentRepository2

class CurrentDocumentsViewModel
@Inject
constructor(
    private val documentRepository: DocumentRepository2,
    val loadRepository: DocumentRepository,
    val uploadManager: UploadManager,
    private val errorParser: IErrorParser
) : ViewModel() {
    val disposables = a_2()
    val errorLiveData = MutableLiveData<Error>()
    val loadingLiveData = MutableLiveData(true)
    val deletedDocumentLiveData = MutableLiveData<Document>()
    val uploadedDocumentLiveData = MutableLiveData<Document>()
    val documentsLiveData = MutableLiveData<List<Document>>()

    // Must be non-null whenever retryUpload runs; every read there uses !!, so a null throws
    // NullPointerException.
    var uploadBody: DocumentBody? = null

    // On success the deleted document is posted, the optional callback runs, and then the list is
    // reloaded; on failure only a parsed Error is posted and the list is left as it is.
    fun deleteDocument(data: Document, onSuccess: (() -> Unit)? = null) {
        AppLog.logger.debug("DEV: deleteDocsFailed ID_DOCUMENTS ${data.idDocument}")
        uploadManager.reqDeleteDocs(data.idDocument.toString(), onSuccess = {
            AppLog.logger.debug("DEV: deleteDocsFailed success ID_DOCUMENTS ${data.idDocument}")
            deletedDocumentLiveData.postValue(data)
            onSuccess?.invoke()
            loadDocuments()
        }, onError = {
            errorLiveData.postValue(errorParser.parseError(it))
        })
    }

    fun loadDocuments() {
        // The counter goes to the application-wide counterLiveData and the documents are posted as
        // a mutable copy; postValue allows these callbacks to run off the main thread.
        y0_2.a(documentRepository.fetchDocuments(onSuccess = { documents, counter ->
            MVVMApplication.counterLiveData.postValue(counter)
            documentsLiveData.postValue(documents.toMutableList())
        }, onErrorMessage = {
            errorLiveData.postValue(it)
        }), disposables)
    }

    fun retryUpload(complete: Boolean? = null) {
        // A non-null complete overwrites uploadBody.isComplete before the request is sent; null
        // keeps the value already in the body.
        complete?.let { uploadBody!!.isComplete = it }
        AppLog.logger.debug("upload: uploadData: $uploadBody")
        uploadManager.reqRetryGetURLUpLoad(uploadBody!!, {
            // The body is read again when the response arrives
            val body = uploadBody!!
            AppLog.logger.info("Tester: loadURLSuccess: 22| ${JsonSerializer().toJson(body)}")

            // The posted document takes its id and pre-signed URL from the response and its other
            // fields from the body; a response whose data or either field is null throws here
            // through !!.
            val uploadDocument: Document = body.toDocument().apply {
                idDocument = it.data?.idDocument!!
                status = "Failed"
                documentState = DocumentState.IDE
                urlTimerUpload = it.data?.preSignedUrl!!
            }
            uploadedDocumentLiveData.postValue(uploadDocument)
            it.data?.apply {
                // A completion error message in the response is posted as an Error after the
                // document, so observers receive both.
                loadCompleteErrorMessage?.let { error ->
                    val err = Error()
                    err.errorMessage = error
                    errorLiveData.postValue(err)
                }
            }
        }, {
            errorLiveData.postValue(errorParser.parseError(it))
        })
    }
}
