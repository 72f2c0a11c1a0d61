/*
 * Stop details with a task status plus order, appointment, note, arrival and departure data; every
 * Date field may be null.
 */
package app.model.stop

import java.util.Date

data class Details(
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
    val status: TaskStatus,
    val arrivalTime: ArrivalTime,
    val departureTime: Date?
)
