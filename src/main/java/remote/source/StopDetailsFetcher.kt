/*
 * Fetches one stop's details by id, returning the response data and rethrowing ServiceException as
 * its app exception.
 */
package remote.source

import errors.toAppException
import network.ServiceException

internal class StopDetailsFetcher(
    private val source: StopRemoteDataSource,
    private val stopId: Int,
) {
    suspend fun fetch() = try {
        source.valreTecService.getStopDetails(stopId).data
    } catch (e: ServiceException) {
        throw e.toAppException()
    }
}
