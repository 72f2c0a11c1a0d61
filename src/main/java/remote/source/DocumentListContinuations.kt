package remote.source

import app.remote.model2.DocumentRemoteModel
import io.valretec.core.data.remote.response.LoadDocumentsData
import kotlinx.coroutines.CoroutineScope

/**
 * The load's documents (getLoadDocuments), as a block to run on the data source's dispatcher.
 */
class GetLoadDocumentsContinuation(
    private val source: DocumentRemoteDataSource,
    private val loadId: Int
) : suspend (CoroutineScope) -> LoadDocumentsData {
    override suspend fun invoke(scope: CoroutineScope): LoadDocumentsData = getLoadDocuments(source, loadId)
}

/**
 * The stop's documents (getStopDocuments), as a block to run on the data source's dispatcher.
 */
class GetStopDocumentsContinuation(
    private val source: DocumentRemoteDataSource,
    private val stopId: Int
) : suspend (CoroutineScope) -> List<DocumentRemoteModel> {
    override suspend fun invoke(scope: CoroutineScope): List<DocumentRemoteModel> = getStopDocuments(source, stopId)
}
