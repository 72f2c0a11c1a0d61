/*
 * Asks the service to set the given stop id as active, rethrowing i_2 failures converted by
 * toAppException.
 */
package remote.source

import errors.toAppException
import vk.i_2

suspend fun LoadRemoteDataSource.updateActiveStop(stopId: Int) {
    try {
        valreTecService.updateActiveStop(stopId)
    } catch (e: i_2) {
        throw e.toAppException()
    }
}
