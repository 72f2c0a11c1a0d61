/*
 * Fetches one document's details by id and returns only the response data field, rethrowing any
 * ServiceException as its app-level exception.
 */
package remote.source

import errors.toAppException
import network.ServiceException

internal class DocumentDetailsFetcher(private val source: DocumentRemoteDataSource,
                                     private val documentId: Int) {
    suspend fun fetch() = try {
        source.valreTecService.getDocumentDetails(documentId).data
    } catch (e: ServiceException) {
        throw e.toAppException()
    }
}
