/*
 * Serializable task summary that keeps a stop count instead of the stops.
 */
package app.tasks.status

import java.io.Serializable

data class Load(
        val id: Int,
        val number: String,
        val state: TaskStatus,
        val numberOfStops: Int
) : Serializable
