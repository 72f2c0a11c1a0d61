/*
 * Loads a load's documents and keeps SUCCESS, ARCHIVE and SHEET ones, so sheet documents pass here
 * too.
 */
package app.document.filter

import app.data.repository.DocumentRepositoryImpl
import app.document.Document2 as Document
import app.document.DocumentStatus
import app.domain.repository.DocumentRepository

class TypedDocumentFilter(
    repository: DocumentRepositoryImpl
) {
    val repository: DocumentRepository = repository

    suspend fun fetchFiltered(loadId: Int): List<Document> {
        // The set is built at most once per call, on the first element checked; an empty list
        // never builds it.
        val allowedDocumentStatus by lazy {
            setOf(DocumentStatus.SUCCESS, DocumentStatus.ARCHIVE, DocumentStatus.SHEET)
        }
        return repository.loadDocuments(loadId).filter {
            it.status in allowedDocumentStatus
        }
    }
}
