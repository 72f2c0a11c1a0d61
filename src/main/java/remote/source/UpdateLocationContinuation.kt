package remote.source

import app.callbacks.ThrowableUtils
import io.valretec.core.data.remote.body.UpdateLocationRequestBody

/**
 * The speed is sent as speedInMph, so a speed of 16.0 goes out as 10.0. Only vk.i_2 is wrapped.
 */
suspend fun updateLocation(
    latitude: Double,
    longitude: Double,
    speed: Float,
    source: DriverRemoteDataSource
) =
    try {
        // Divide the speed by 1.6 before sending it
        val speedInMph = speed / 1.6F

        // Create the body
        val body = UpdateLocationRequestBody(latitude, longitude, speedInMph.toDouble())

        // Send the request
        source.valreTecService.updateLocation(body).data
    } catch (e: vk.i_2) {
        throw ThrowableUtils.wrap(e)
    }
