/*
 * Suspend wrappers over the driver service's load calls: each switches to the dispatcher, then
 * hands the work to a helper function.
 */
package remote.source

import api.DriverDocService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import remote.source.updateActiveStop as sendActiveStop

/**
 * The load calls; each runs on [dispatcher]. Every page of loads also publishes the number of
 * incomplete loads in [incompleteLoadCount].
 */
class LoadRemoteDataSource(val service: DriverDocService, val dispatcher: CoroutineDispatcher) {
    val valreTecService: DriverDocService get() = service

    val incompleteLoadCount = MutableStateFlow(0)

    suspend fun getLoadDetails(loadId: Int) = withContext(dispatcher) {
        // A two-argument call, so it reaches the helper, not this one-parameter member.
        getLoadDetails(this@LoadRemoteDataSource, loadId)
    }

    suspend fun getLordaVia(loadId: Int) = withContext(dispatcher) {
        getLordaVia(this@LoadRemoteDataSource, loadId)
    }

    suspend fun updateActiveStop(loadId: Int) = withContext(dispatcher) {
        // Called through its import alias, so it cannot resolve back to this member.
        sendActiveStop(loadId)
    }

    suspend fun getLoadsContinuation(fromDate: String?, toDate: String, page: Int, pageSize: Int) =
        withContext(dispatcher) {
            // A null fromDate is passed on as an empty string.
            getLoads(this@LoadRemoteDataSource, fromDate ?: "", toDate, page, pageSize)
        }
}
