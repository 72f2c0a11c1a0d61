/*
 * Declares a suspending query for the routes between two coordinates.
 */
package app.domain.repository

import model.route.Coordinate
import model.route.Route

interface RouteRepository {
    suspend fun getRoutesBetween(origin: Coordinate, destination: Coordinate): List<Route>
}
