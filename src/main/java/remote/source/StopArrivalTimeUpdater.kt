/*
 * Reports a stop's arrival time and position to the remote service, ignoring the response and
 * converting any ServiceException into an app exception.
 */
package remote.source

import errors.toAppException
import io.valretec.core.data.remote.body.UpdateArrivalTimeRequestBody
import network.ServiceException
import util.DateFormatter
import java.util.Date

internal class StopArrivalTimeUpdater(private val arrivalTime: Date, private val stopId: Int,
                                     private val latitude: Double, private val longitude: Double,
                                     private val source: StopRemoteDataSource) {
    suspend fun update() {
        try {
            val timezoneParam = DateFormatter.formatDateTime(arrivalTime)
            // The body takes only strings, so the id and coordinates use their Kotlin toString
            // forms (for example 12.5 becomes "12.5") and the time goes through DateFormatter.
            val body = UpdateArrivalTimeRequestBody(stopId = "$stopId", time = timezoneParam,
                latitude = "$latitude", longitude = "$longitude")
            source.valreTecService.updateArrivalTime(body)
        } catch (e: ServiceException) {
            throw e.toAppException()
        }
    }
}
