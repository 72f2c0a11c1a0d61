/*
 * Holds state for the documents screen: LiveData for the document list and the loading and offline
 * flags that the fragment observes, plus the repository and upload managers supplied by Hilt.
 */
package io.valretec.testapp.ui.main.home.documents

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.documents.DocumentRepository2 as DocumentRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import io.tortavio.update_doc.DataUploadManager
import io.tortavio.update_doc.UploadManager
import io.valretec.core.data.model.document.Document
import javax.inject.Inject

@HiltViewModel
class DocumentsViewModel @Inject constructor(
    val documentRepository: DocumentRepository,
    private val dataUploadManager: DataUploadManager,
    val uploadManager: UploadManager
) : ViewModel() {

    val documents = MutableLiveData<List<Document>>()

    val isLoading = MutableLiveData<Boolean>()

    /**
     * Starts as false, while documents and isLoading hold no value until something sets them.
     */
    val isOfflineMode = MutableLiveData(false)

    /**
     * Set by launchCamera and read back after a granted camera permission; null means a new
     * document.
     */
    var selectedDocumentId: Int? = null
}
