/*
 * Converts a remote state model into State. It uppercases the state string to match a TripPhase
 * name, throws IllegalArgumentException when none matches, and carries tripId over as stopId.
 */
package app.mapping

import app.model.State as State2
import app.model.stop.TripPhase
import app.remote.model.StateRemoteModel

fun StateRemoteModel.toStop(): State2 {
    val stopState = TripPhase.entries.find { it.name == state.uppercase() }
        ?: throw IllegalArgumentException("Unknown stop state $this")

    return State2(
        result = result,
        state = stopState,
        stopId = tripId,
        maxSpeed = maxSpeed,
    )
}
