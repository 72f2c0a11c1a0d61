/*
 * Suspending reads of a load's state and its stops, plus updating its active stop, each by load
 * id.
 */
package app.domain.repository

import app.model.stop.Stop as StopUpdate
import app.tasks.status.Details as LoadState

interface LoadRepository {
    suspend fun getStop(loadId: Int): LoadState

    suspend fun getStopList(loadId: Int): List<StopUpdate>

    suspend fun updateActiveStop(loadId: Int)
}
