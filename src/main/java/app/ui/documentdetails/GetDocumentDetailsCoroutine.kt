/*
 * Loads the details screen's document, either from the URL it was opened with or by a details
 * lookup by id, and publishes cover text, file and note while the loading flag is raised.
 */
package app.ui.documentdetails

import androidx.lifecycle.viewModelScope
import io.valretec.testapp.ui.main.documentdetails.DocumentDetailsViewModel
import kotlinx.coroutines.launch

suspend fun DocumentDetailsViewModel.getDocumentDetailsCoroutine() {
    mutableLoading.k(true)

    if (openByUrlDocument != null) {
        mutableCover.emit("Load Sheet")
        // Launched as a separate coroutine, so the load detail fetch does not hold up the file
        // download below.
        viewModelScope.launch { fetchLoadDetail(sheetName, null) }
        mutableFile.value = documentRepository.getDocumentFile(openByUrlDocument)
    } else {
        val documentId = documentId ?: -1
        val details = documentRepository.getDocumentDetails(documentId)
        val document = documentRepository.getDocumentFile(details.url)
        // A blank or null number adds no suffix; a number of 42 gives a cover such as "<type name>
        // #42".
        val extra = details.number.takeUnless(String?::isNullOrBlank)
            ?.let { " #$it" }
        mutableCover.value = "${details.type.displayName}${extra.orEmpty()}"
        viewModelScope.launch { fetchLoadDetail(details.loadNumber, details.stop?.name) }
        mutableFile.emit(document)
        mutableNote.emit(details.note)
    }

    mutableLoading.k(false)
}
