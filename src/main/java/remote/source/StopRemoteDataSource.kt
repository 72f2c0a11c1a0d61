/*
 * Acts as the entry point for stop operations. Each suspend method switches to the held
 * dispatcher, then delegates to a one-shot fetcher or updater built with this instance, and that
 * helper calls valreTecService itself. Results and exceptions from those helpers pass out of
 * withContext unchanged.
 */
package remote.source

import api.DriverDocService as DriverDocService2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.util.Date
import remote.source.getActiveStop as fetchActiveStop

/**
 * Shared by the stop fetcher and updaters, which call valreTecService directly.
 */
class StopRemoteDataSource(val valreTecService: DriverDocService2,
                                    val dispatcher: CoroutineDispatcher) {

    /**
     * fetchActiveStop is the imported remote.source.getActiveStop under another name; an
     * unqualified getActiveStop() here would resolve to this member itself.
     */
    suspend fun getActiveStop() = withContext(dispatcher) { fetchActiveStop() }

    suspend fun getStopDetails(stopId: Int) = withContext(dispatcher) {
        StopDetailsFetcher(this@StopRemoteDataSource, stopId).fetch()
    }

    suspend fun updateActiveStatus(stopId: Int) = withContext(dispatcher) {
        StopActiveStatusUpdater(stopId, this@StopRemoteDataSource).update()
    }

    suspend fun updateArrivalTime(stopId: Int, arrivalTime: Date, latitude: Double, longitude: Double) =
        withContext(dispatcher) {
            StopArrivalTimeUpdater(arrivalTime, stopId, latitude, longitude, this@StopRemoteDataSource).update()
        }

    suspend fun updateDepartureTime(stopId: Int, departureTime: Date, latitude: Double, longitude: Double) =
        withContext(dispatcher) {
            StopDepartureTimeUpdater(departureTime, stopId, latitude, longitude, this@StopRemoteDataSource).update()
        }
}
