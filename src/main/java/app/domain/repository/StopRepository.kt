/*
 * Declares suspending stop operations: reading the active stop and a stop's details, marking a
 * stop active, and recording its arrival or departure.
 */
package app.domain.repository

import app.model.stop.ActiveStop
import app.model.stop.Details
import java.util.Date

interface StopRepository {
    /** The active stop, or null when the driver has none. */
    suspend fun getActiveStop(): ActiveStop?

    suspend fun getStopDetails(stopId: Int): Details

    suspend fun updateActiveStatus(stopId: Int)

    /**
     * Arrival and departure each send a time together with a latitude and longitude.
     */
    suspend fun updateArrivalTime(stopId: Int, arrivalTime: Date, latitude: Double, longitude: Double)

    suspend fun updateDepartureTime(stopId: Int, departureTime: Date, latitude: Double, longitude: Double)
}
