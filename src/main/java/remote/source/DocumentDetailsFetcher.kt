package remote.source

import errors.toAppException
import network.ServiceException

private class DocumentDetailsFetcher(private val source: DocumentRemoteDataSource,
                                     private val documentId: Int) {
    /**
     * Returns only the data field; ServiceException becomes an app exception.
     */
    suspend fun fetch() = try {
        source.service.getDocumentDetails(documentId).data
    } catch (e: ServiceException) {
        throw e.toAppException()
    }
}
