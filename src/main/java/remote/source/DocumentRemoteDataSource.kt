package remote.source

import api.DriverDocService
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Shared by the document calls, which reach valreTecService through this holder.
 */
class DocumentRemoteDataSource(
    val valreTecService: DriverDocService,
    val dispatcher: CoroutineDispatcher
)
