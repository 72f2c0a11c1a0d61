package remote.source

import errors.toAppException
import io.valretec.core.data.remote.body.UpdateDepartureTimeRequestBody
import network.ServiceException
import util.DateFormatter
import java.util.Date

internal class StopDepartureTimeUpdater(private val departureTime: Date, private val stopId: Int,
                                       private val latitude: Double, private val longitude: Double,
                                       private val source: StopRemoteDataSource) {
    suspend fun update() {
        try {
            val timezone = DateFormatter.formatDateTime(departureTime)
            // Latitude and longitude are positional after named arguments, so stopId and
            // time must keep their constructor positions for this to compile.
            val body = UpdateDepartureTimeRequestBody(stopId = "$stopId",
                time = timezone, "$latitude", "$longitude")
            source.valreTecService.updateDepartureTime(body)
        } catch (e: ServiceException) {
            throw e.toAppException()
        }
    }
}
