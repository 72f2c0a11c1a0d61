/*
 * Pages through previous documents with status Success or Archive, adding each page to the
 * documents LiveData and publishing error and hasNextPage state. loadDocuments(true) starts again
 * from page 1 and replaces the list, while loadDocuments(false) appends the next page.
 */
package io.valretec.testapp.ui.main.home.documents.previous

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.documents.DocumentRepository2
import io.valretec.core.data.model.Error
import io.valretec.core.data.model.document.PreviousDocument

class PreviousDocumentsViewModel(private val documentRepository: DocumentRepository2) : ViewModel() {

    var loading = false
    private var page = 1
    /** True while a page request is out, so scroll events do not ask for the same page again. */
    private var fetching = false
    val documents = MutableLiveData<List<PreviousDocument>>()
    val hasNextPage = MutableLiveData<Boolean>()
    val error = MutableLiveData<Error>()

    fun loadDocuments(reset: Boolean) {

        // A reset call always goes through, even while a request is out; any other call starts a
        // request only when none is running and hasNextPage is not true.
        if ((!fetching && hasNextPage.value != true) || reset) {
            if (reset) {
                page = 1
            }
            fetching = true
            // On success, a reset replaces the list and any other call appends to it. Then page
            // advances and hasNextPage becomes page > total: with total 3, loading page 3 gives
            // page 4 and true, which blocks further non-reset calls. An error only clears fetching
            // and leaves page as it was, so the next call asks for the same page again.
            documentRepository.fetchPage(
                arrayOf("Success", "Archive"),
                30,
                20,
                page,
                onSuccess = { pageData, total ->
                    val previousData = if (reset) mutableListOf() else documents.value?.toMutableList() ?: mutableListOf()

                    previousData.addAll(pageData)

                    documents.value = previousData
                    fetching = false
                    page++
                    hasNextPage.value = page > total
                },
                onError = { error ->
                    fetching = false
                    this.error.value = error
                }
            )
        }
    }
}
