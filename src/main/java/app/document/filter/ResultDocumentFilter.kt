/*
 * Gets the documents for a trip's stops and keeps only those with SUCCESS or ARCHIVE status; the
 * repository property exposes the implementation as the DocumentRepository interface.
 */
package app.document.filter

import app.data.repository.DocumentRepositoryImpl
import app.document.Document2 as Document
import app.document.DocumentStatus
import app.domain.repository.DocumentRepository

class ResultDocumentFilter(
    repository: DocumentRepositoryImpl
) {
    val repository: DocumentRepository = repository

    suspend fun fetchFiltered(tripId: Int): List<Document> {
        return repository.getStopDocuments(tripId).filter {
            it.status in setOf(DocumentStatus.SUCCESS, DocumentStatus.ARCHIVE)
        }
    }
}
