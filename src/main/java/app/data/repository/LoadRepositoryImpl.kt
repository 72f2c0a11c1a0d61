package app.data.repository

import app.callbacks.toThrowable
import app.domain.repository.LoadRepository
import app.paging.PagingException
import app.tasks.status.Details as LoadState
import app.state.toLoadState
import app.transit.StopMapper
import app.model.stop.Stop as StopUpdate
import io.valretec.core.data.local.LoadDao
import remote.source.LoadRemoteDataSource

/**
 * Repository implementation that delegates to a remote data source.
 *
 * @property remoteDataSource Remote data source.
 */
class LoadRepositoryImpl(
    internal val remoteDataSource: LoadRemoteDataSource
) : LoadRepository {
    /**
     * The count of incomplete loads that the last page of loads reported.
     */
    val loadDao = LoadDao(remoteDataSource)

    /**
     * Fetch the load state.
     *
     * @param loadId Load ID to fetch.
     *
     * @return Load state.
     */
    override suspend fun getStop(loadId:Int): LoadState {
        // Only a PagingException is converted with toThrowable before it is rethrown. Any other
        // exception from the source or the mapper passes through unchanged.
        return try {
            remoteDataSource.getLoadDetails(loadId).toLoadState()
        } catch (ex: PagingException) {
            throw ex.toThrowable()
        }
    }

    /**
     * Fetch the stop list.
     *
     * @param loadId ID to fetch.
     *
     * @return Stop list.
     */
    override suspend fun getStopList(loadId:Int): List<StopUpdate> {
        // The same conversion applies here. An empty stop list from the source maps to an empty
        // result rather than an error.
        return try {
            StopMapper.toStopUpdates(remoteDataSource.getLordaVia(loadId))
        } catch (ex: PagingException) {
            throw ex.toThrowable()
        }
    }

    /**
     * Update the active stop.
     *
     * @param stopId ID to update.
     */
    override suspend fun updateActiveStop(stopId:Int) {
        // There is no result to map. The try only converts a PagingException from the remote
        // update.
        try {
            remoteDataSource.updateActiveStop(stopId)
        } catch (ex: PagingException) {
            throw ex.toThrowable()
        }
    }
}
