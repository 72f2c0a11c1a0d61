package app.document.filter

import app.data.repository.DocumentRepositoryImpl
import app.document.Details
import app.domain.repository.DocumentRepository as DocumentSource

/**
 * Gives the document screen one document's details, through the repository kept behind the
 * DocumentRepository interface type.
 */
class DocumentRepository(
    repository: DocumentRepositoryImpl
) {
    val repository: DocumentSource = repository

    suspend fun getDocumentDetails(documentId: Int): Details = repository.getDocumentDetails(documentId)
}
