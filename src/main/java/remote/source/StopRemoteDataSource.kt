package remote.source

import kotlinx.coroutines.CoroutineDispatcher
import service.DriverDocService2

/**
 * Shared by the stop fetcher and updaters, which call valreTecService directly.
 */
internal class StopRemoteDataSource(val valreTecService: DriverDocService2,
                                    val dispatcher: CoroutineDispatcher)
