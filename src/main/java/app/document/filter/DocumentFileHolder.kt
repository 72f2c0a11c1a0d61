package app.document.filter

import app.data.repository.DocumentRepositoryImpl
import app.domain.repository.DocumentRepository
import java.io.File

/**
 * Gets a document's file onto the device, through the repository kept behind the
 * DocumentRepository interface type.
 */
class DocumentFileHolder(
    repository: DocumentRepositoryImpl
) {
    val repository: DocumentRepository = repository

    /**
     * Downloads the file at [url] and returns where it was saved.
     */
    suspend fun getFile(url: String): File = repository.getDocumentFile(url)
}
