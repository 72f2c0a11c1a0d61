package remote.source

import app.callbacks.ThrowableUtils

/**
 * Each successful page emits the incomplete-load count before returning the loads. If the request
 * fails, nothing is emitted.
 */
suspend fun getLoads(source: LoadRemoteDataSource,
                     fromDate: String,
                     toDate: String,
                     page: Int,
                     pageSize: Int) =
    try {
        // Make the request
        val response = source.service.getLoads(
            fromDate = fromDate,
            toDate = toDate,
            page = page,
            pageSize = pageSize)

        // Send the number of incomplete loads
        source.incompleteLoadCount.emit(response.data.numberOfIncompleteLoad)

        // Return the list of loads
        response.data.loads
    } catch (e: vk.i_2) {
        throw ThrowableUtils.wrap(e)
    }
