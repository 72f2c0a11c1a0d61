/*
 * Returns the data of the documents response for stopId and rethrows any caught vk.i_2 through
 * ThrowableUtils.wrap.
 */
package remote.source

import app.callbacks.ThrowableUtils

suspend fun getStopDocuments(source: DocumentRemoteDataSource, stopId: Int) =
    try {
        source.valreTecService.getStopDocuments(stopId).data
    } catch (e: vk.i_2) {
        throw ThrowableUtils.wrap(e)
    }
