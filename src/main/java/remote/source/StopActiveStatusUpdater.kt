/*
 * Sends an active-status update for a stop, ignoring the response and converting service errors.
 */
package remote.source

import errors.toAppException
import io.valretec.core.data.remote.body.UpdateActiveStatusRequestBody
import network.ServiceException

internal class StopActiveStatusUpdater(private val activeStatus: Int, private val source: StopRemoteDataSource) {
    suspend fun update() {
        try {
            // StopRemoteDataSource.updateActiveStatus passes its stopId in as activeStatus, so
            // this value is a stop id.
            val body = UpdateActiveStatusRequestBody(stopId = activeStatus)
            source.valreTecService.updateActiveStatus(body)
        } catch (e: ServiceException) {
            throw e.toAppException()
        }
    }
}
