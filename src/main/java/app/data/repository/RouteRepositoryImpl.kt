package app.data.repository

import app.domain.repository.RouteRepository
import model.route.Coordinate
import model.route.Route
import route.models.CoordinatePair
import remote.source.RemoteRouteSource

/**
 * Repository implementation that delegates to a remote data source.
 *
 * @property remoteDataSource Remote route data source.
 */
class RouteRepositoryImpl(
    private val remoteDataSource: RemoteRouteSource
) : RouteRepository {
    /**
     * Retrieve the driving routes between two coordinates.
     *
     * @param origin Starting point.
     * @param destination Ending point.
     *
     * @return Route options between the two points.
     */
    override suspend fun getRoutesBetween(origin: Coordinate, destination: Coordinate): List<Route> {
        // Latitude is passed first and longitude second, so the order here must match
        // CoordinatePair's constructor.
        val start = CoordinatePair(origin.latitude, origin.longitude)
        val end = CoordinatePair(destination.latitude, destination.longitude)

        // The travel mode is always "driving". Each route keeps only its overview polyline points.
        // An empty directions list yields no routes.
        return remoteDataSource.getDirections(start, end, "driving")
            .map { Route(it.polyline.points) }
    }
}
