/*
 * Returns the profile response data and rethrows any caught vk.i_2 through ThrowableUtils.wrap.
 */
package remote.source

import app.callbacks.ThrowableUtils

suspend fun getProfile(source: DriverRemoteDataSource) =
    try {
        source.valreTecService.getProfile().data
    } catch (e: vk.i_2) {
        throw ThrowableUtils.wrap(e)
    }
