/*
 * Converts a remote load details model into a Details state by resolving its status text to a
 * TaskStatus and turning its trips into stop updates through StopMapper.
 */
package app.state

import app.tasks.status.Details
import app.tasks.status.TaskStatus
import app.transit.StopMapper
import data.load.LoadDetailsRemoteModel

fun LoadDetailsRemoteModel.toLoadState(): Details {
    // Only the input is uppercased, so a status of "x" matches an entry named X; a status matching
    // no entry name throws.
    val state = TaskStatus.entries.find { it.name == status.uppercase() }
        ?: throw IllegalArgumentException("Unknown load state $this")

    return Details(
        id = id,
        number = loadNumber,
        truck = truck,
        trailer = trailer,
        note = note,
        sheet = loadSheet,
        state = state,
        isMissingDocument = missingDocument,
        stops = StopMapper.toStopUpdates(trips),
    )
}
