package app.domain.repository

import app.document.Details
import app.document.Document2
import java.io.File

interface DocumentRepository {
    suspend fun getDocumentDetails(documentId: Int): Details

    /** Downloads the file at [url] into the document store. */
    suspend fun getDocumentFile(url: String): File

    /** The load's documents, with its load sheet last when it has one. */
    suspend fun loadDocuments(loadId: Int): List<Document2>

    suspend fun getStopDocuments(stopId: Int): List<Document2>
}
