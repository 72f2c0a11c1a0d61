/*
 * Describes a stop with a trip phase in place of a task status, plus the id and number of the load
 * it belongs to.
 */
package app.model.stop

import java.util.Date

data class ActiveStop(
    val id: Int,
    val number: String,
    val type: StopType?,
    val name: String,
    val orderNumber: String?,
    val appointmentNumber: String?,
    val location: Location?,
    val earliestTime: Date?,
    val latestTime: Date?,
    val note: String?,
    val arrivalTime: ArrivalTime,
    val departureTime: Date?,
    val state: TripPhase,
    val loadId: Int,
    val loadNumber: String
)
