package app.data.repository

import app.callbacks.toThrowable
import app.domain.repository.StopRepository
import app.model.stop.ActiveStop
import app.model.stop.Details
import app.paging.PagingException
import app.transit.StopMapper
import remote.source.StopRemoteDataSource
import java.util.Date

/**
 * Repository implementation that delegates to a remote data source.
 *
 * @property remoteDataSource Remote data source.
 */
class StopRepositoryImpl(
    private val remoteDataSource: StopRemoteDataSource
) : StopRepository {
    /**
     * Fetch the active stop if one exists.
     *
     * @return Active stop or null if there isn't one.
     */
    override suspend fun getActiveStop(): ActiveStop? {
        return try {
            // A null from the source skips the mapper and returns null, so having no active stop
            // is not treated as an error.
            remoteDataSource.getActiveStop()?.let {
                StopMapper.toStopEvent(it)
            }
        } catch (ex: PagingException) {
            throw ex.toThrowable()
        }
    }

    /**
     * Fetch the stop details.
     *
     * @param stopId ID to fetch.
     *
     * @return Stop details.
     */
    override suspend fun getStopDetails(stopId: Int): Details {
        return try {
            // A PagingException is converted with toThrowable. Other exceptions propagate
            // unchanged.
            StopMapper.toStopStatus(remoteDataSource.getStopDetails(stopId))
        } catch (ex: PagingException) {
            throw ex.toThrowable()
        }
    }

    /**
     * Update a stop active status.
     *
     * @param stopId ID of the stop to update.
     */
    override suspend fun updateActiveStatus(stopId: Int) {
        // Nothing is returned. The try exists only to convert a PagingException raised by the
        // remote update.
        try {
            remoteDataSource.updateActiveStatus(stopId)
        } catch (ex: PagingException) {
            throw ex.toThrowable()
        }
    }

    /**
     * Update a stop arrival time.
     *
     * @param stopId ID of the stop to update.
     * @param arrivalTime Time to set.
     * @param latitude Latitude to set.
     * @param longitude Longitude to set.
     */
    override suspend fun updateArrivalTime(stopId: Int, arrivalTime: Date, latitude: Double, longitude: Double) {
        // The time and coordinates are forwarded unchanged. Nothing here checks the latitude or
        // longitude ranges.
        try {
            remoteDataSource.updateArrivalTime(stopId, arrivalTime, latitude, longitude)
        } catch (ex: PagingException) {
            throw ex.toThrowable()
        }
    }

    /**
     * Update a stop departure time.
     *
     * @param stopId ID of the stop to update.
     * @param departureTime Time to set.
     * @param latitude Latitude to set.
     * @param longitude Longitude to set.
     */
    override suspend fun updateDepartureTime(stopId: Int, departureTime: Date, latitude: Double, longitude: Double) {
        // This mirrors updateArrivalTime, including the same exception conversion and the
        // unchecked coordinates.
        try {
            remoteDataSource.updateDepartureTime(stopId, departureTime, latitude, longitude)
        } catch (ex: PagingException) {
            throw ex.toThrowable()
        }
    }
}
