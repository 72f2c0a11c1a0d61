/*
 * Moves the Directions request onto the given dispatcher and returns whatever the helper yields.
 */
package remote.source

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import remote.api.MapsApiService
import route.models.CoordinatePair
import remote.source.getDirections as fetchDirections

/**
 * The Directions calls; they run on [dispatcher].
 */
class RemoteRouteSource(val directionsService: MapsApiService, val dispatcher: CoroutineDispatcher) {
    suspend fun getDirections(origin: CoordinatePair, destination: CoordinatePair, travelMode: String) =
        withContext(dispatcher) {
            // Called through its import alias, so it reaches the helper, not this member.
            fetchDirections(origin, destination, travelMode)
        }
}
