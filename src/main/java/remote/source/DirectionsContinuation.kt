/*
 * Requests routes between two coordinate pairs for a travel mode, sending each pair as
 * "first,second" text. An i_2 failure is passed to a_2.a.e and yields an empty list.
 */
package remote.source

import bl.a_2
import remote.source.RemoteRouteSource as MapRemoteDataSource
import route.models.CoordinatePair
import vk.i_2

suspend fun MapRemoteDataSource.getDirections(
    origin: CoordinatePair,
    destination: CoordinatePair,
    travelMode: String
) = try {
    val response = directionsService.getDirections(
        origin = "${origin.first},${origin.second}",
        destination = "${destination.first},${destination.second}",
        travelMode = travelMode
    )

    response.routes
} catch (e: i_2) {
    a_2.a.e(e)

    emptyList()
}
