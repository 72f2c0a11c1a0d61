/*
 * A compact stop summary: type, name, location, time window and task status.
 */
package app.model.stop

import java.util.Date

data class Stop(
    val id: Int,
    val type: StopType?,
    val name: String,
    val location: Location?,
    val earliestTime: Date?,
    val latestTime: Date?,
    val status: TaskStatus
)
