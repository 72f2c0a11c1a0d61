/*
 * Returns the data of the load-details response for loadId and rethrows any caught vk.i_2 as
 * ThrowableUtils.wrap's result.
 */
package remote.source

import app.callbacks.ThrowableUtils

suspend fun getLoadDetails(source: LoadRemoteDataSource,
                           loadId: Int) =
    try {
        source.service.getLoadDetails(loadId).data
    } catch (e: vk.i_2) {
        throw ThrowableUtils.wrap(e)
    }
