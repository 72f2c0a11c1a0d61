package remote.source

import kotlinx.coroutines.CoroutineDispatcher
import api.DriverDocService as DriverDocService2

/**
 * The fetchers read valreTecService directly, so it must stay publicly visible.
 */
internal class ConfigsRemoteDataSource(val valreTecService: DriverDocService2, val dispatcher: CoroutineDispatcher)
