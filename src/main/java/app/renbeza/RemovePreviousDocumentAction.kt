/*
 * Ignores its Boolean argument, rebuilds a Document from a PreviousDocument, removes it through
 * the upload manager, then reruns the current search query so the list refreshes.
 */
package app.renbeza

import io.valretec.core.data.model.document.Document
import io.valretec.core.data.model.document.PreviousDocument
import io.valretec.testapp.ui.main.search_document.SearchDocumentViewModel

internal class RemovePreviousDocumentAction(
    private val model: SearchDocumentViewModel,
    private val document: PreviousDocument
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        val doc = Document().apply {
            idLoad = document.documentLoad?.idLoad
            // The load's own number wins; the document's loadNumber is used only when documentLoad
            // or its loadNumber is null.
            loadNumber = document.documentLoad?.loadNumber ?: document.loadNumber
            idDocument = document.documentID
            documentTypeId = document.documentType.idDocsType
            documentName = document.documentType.name
            // fileName must be non-null, or !! throws before anything is removed.
            fileOriginalName = document.fileName!!
            stopName = document.documentStop?.stopName
            status = document.status
            createdAt = document.uploadTime
        }
        model.dataUploadManager.remove(doc)
        model.search(model.searchQuery)
    }
}
