/*
 * Fetches the configs for one key on the android platform and returns the response data,
 * rethrowing service errors as app exceptions.
 */
package remote.source

import errors.toAppException
import network.ServiceException

internal class ConfigsFetcher(
    private val source: ConfigsRemoteDataSource,
    private val configKey: String,
) {
    suspend fun fetch() = try {
        source.valreTecService.getConfigs(configKey, "android").data
    } catch (e: ServiceException) {
        throw e.toAppException()
    }
}
