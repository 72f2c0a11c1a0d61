package io.valretec.testapp.ui.main.next_stops

import app.model.stop.Stop as Stop2
import app.repository.RemoteRepository

/**
 * The stops of one load, in the order the server gives them.
 */
typealias GetStops = List<Stop2>

/**
 * Reads the stops of load [loadId] from the server.
 */
suspend fun RemoteRepository.getStops(loadId: Int): GetStops = api.getStopList(loadId)
