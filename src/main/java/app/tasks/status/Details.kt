/*
 * Holds one task's full details (status, missing-document flag, optional truck, trailer, note and
 * sheet text, and its stops) as a Serializable value.
 */
package app.tasks.status

import app.model.stop.Stop as Stop2
import java.io.Serializable

data class Details(
        val id: Int,
        val number: String,
        val truck: String?,
        val trailer: String?,
        val note: String?,
        val sheet: String?,
        val state: TaskStatus,
        val isMissingDocument: Boolean,
        val stops: List<Stop2>
) : Serializable
