/*
 * Pairs a TripPhase with an optional result, optional stop id and a maximum speed.
 */
package app.model

import app.model.stop.TripPhase

data class State (
    val result: String?,
    val state: TripPhase,
    val stopId: String?,
    val maxSpeed: Double
)
