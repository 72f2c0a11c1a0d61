/*
 * Runs debounced document searches and a document upload, publishing results through LiveData that
 * the search fragment observes. Typed text goes into searchSubject; the init pipeline debounces
 * it, drops repeats, records searchQuery and calls search, which replaces any request held in
 * searchDisposable. uploadDocument sends documentBody and reports a parsed failure through the
 * same error LiveData.
 */
package io.valretec.testapp.ui.main.search_document

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.tortavio.update_doc.DataUploadManager
import io.tortavio.update_doc.UploadManager
import io.valretec.core.data.model.Error
import io.valretec.core.data.model.document.PreviousDocument
import io.valretec.core.data.remote.body.DocumentBody
import io.valretec.core.data.remote.error.IErrorParser
import io.valretec.core.utils.Constants
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import app.logging.AppLog
import app.documents.DocumentRepository2 as DocumentRepository
import app.documents.DocumentRepository as LoadRepository

@HiltViewModel
class SearchDocumentViewModel @Inject constructor(
    private val documentRepository: DocumentRepository,
    val uploadManager: UploadManager,
    val dataUploadManager: DataUploadManager,
    val loadRepository: LoadRepository,
    val errorParser: IErrorParser
) : ViewModel() {

    val documents = MutableLiveData<List<PreviousDocument>>()
    val loading = MutableLiveData<Boolean>()
    val error = MutableLiveData<Error?>()

    val searchSubject = PublishSubject.create<String>()
    /**
     * Public so the fragment can dispose it in onDestroy.
     */
    var searchDisposable: Disposable? = null

    /**
     * Assigned only by the debounce pipeline; the fragment passes it back to search after a
     * successful capture.
     */
    var searchQuery: String? = null
    var documentBody: DocumentBody? = null
    var pendingPage: Int? = null

    init {
        // With debounce before distinctUntilChanged, if "ab" settles and then "abc" is typed and
        // erased within one window, the next value is "ab" again and is dropped, so no repeat
        // request is made.
        searchSubject
            .debounce(Constants.DEBOUNCE_SEC.toLong(), TimeUnit.MILLISECONDS, Schedulers.io())
            .distinctUntilChanged()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { query ->
                searchQuery = query
                search(query)
            }
    }

    fun search(query: String?) {
        // Disposing the previous request first keeps a slower earlier query from overwriting the
        // list with stale results.
        searchDisposable?.dispose()
        // Null or empty query clears the list without a request and ends loading.
        if (query.isNullOrEmpty()) {
            loading.value = false
            documents.value = emptyList()
            return
        }
        loading.value = true
        // Only documents in the four listed statuses are requested. onError always clears the
        // list, but an UNABLE_TO_CONNECT failure is not published to error, so no dialog appears
        // for it.
        searchDisposable = documentRepository.observeDocuments(
            arrayOf("Request", "Failed", "Success", "Archive"),
            query = query,
            onSuccess = { documentList, _ ->
                loading.value = false
                documents.value = documentList
            },
            onError = { errorMsg ->
                loading.value = false
                val error = errorMsg.takeIf { it.errorCode != "UNABLE_TO_CONNECT" }
                error?.let {
                    this.error.value = errorMsg
                }
                documents.value = emptyList()
            }
        )
    }

    /**
     * Handle Logic to Document Upload
     * */
    fun uploadDocument() {
        AppLog.d("upload: uploadData: " + documentBody)

        // documentBody must be set before this call; a null value throws here. It is cleared on
        // success.
        val body = documentBody!!
        // A failure is run through errorParser into error, which the fragment shows in a message
        // dialog.
        uploadManager.reqRetryGetURLUpLoad(body,
            {
                documentBody = null
            },
            { parsedError ->
                // show the error
                error.value = errorParser.parseError(parsedError)
            }
        )
    }
}
