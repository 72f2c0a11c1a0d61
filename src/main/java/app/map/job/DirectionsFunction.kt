/*
 * Two-argument suspend function passing the start and end coordinates, either possibly null, to
 * viewModel.loadRoute and returning its result unchanged.
 */
package app.map.job

import io.valretec.testapp.ui.main.map.MapViewModel
import model.route.Coordinate as Location

class DirectionsFunction(
    private val viewModel: MapViewModel
): suspend (Location?, Location?) -> Any? {
    override suspend fun invoke(
        fromLocation: Location?,
        toLocation: Location?
    ): Any? = viewModel.loadRoute(fromLocation, toLocation)
}
