package viewmodel

import androidx.lifecycle.viewModelScope
import app.document.LoadType
import io.valretec.testapp.ui.main.documentdetails.DocumentDetailsViewModel
import io.valretec.testapp.ui.main.documentdetails.LoadState
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.launch

/**
 * Applied to each connection state of the document screen: going online (re)loads the document,
 * and the state is passed on unchanged at once, without waiting for the load. The completion its
 * caller passes is not used.
 */
class DocumentDetailsLoader(
    private val viewModel: DocumentDetailsViewModel,
    completion: Continuation<*>?
) : suspend (Boolean) -> Boolean {

    override suspend fun invoke(isOnline: Boolean): Boolean {
        if (isOnline) {
            viewModel.viewModelScope.launch(viewModel.eventHandler) { load() }
        }
        return isOnline
    }

    /**
     * A document opened by url (a load sheet) is downloaded directly; otherwise its details are
     * read first (a missing id reads as -1) and its file downloaded from their url. A download
     * that fails with an I/O error is published in cover; any other failure reaches the event
     * handler.
     */
    private suspend fun load() {
        with(viewModel) {
            _loading.value = true
            val openedUrl = url
            val fileUrl = if (openedUrl != null) {
                _loadState.value = LoadState(LoadType.LOAD_SHEET.name, loadNumber, null)
                openedUrl
            } else {
                val details = documentRepository.getDocumentDetails(documentId ?: -1)
                // Blank numbers add no suffix; number "42" gives " #42" after the type name.
                val number = details.number.takeUnless { it.isNullOrBlank() }?.let { " #$it" }
                _loadState.value = LoadState(details.type.name + number.orEmpty(), details.loadNumber, details.stop?.name)
                _note.value = details.note
                details.url
            }
            try {
                val file = documentFileStore.getFile(fileUrl)
                _file.value = file
                _cover.value = file to null
            } catch (e: IOException) {
                _cover.value = null to e
            }
            _loading.value = false
        }
    }
}
