/*
 * Decides whether a location fix counts as unsafe speed: at or above the limit, with a speed
 * accuracy under 1.5 m/s.
 */
package app.main.callbacks

import android.location.Location
import io.valretec.testapp.ui.main.MainViewModel

suspend fun unsafeCheckCoroutine(viewModel: MainViewModel, location: Location, maxSpeed: Double): Boolean {
    // For example, 25 m/s times 3.6 gives 90 km/h.
    val speed = location.speed * 3.6f//convert from m/s to km/h
    // maxSpeed is compared as a Float, so it must be given in km/h.
    val result = speed >= maxSpeed.toFloat() && location.speedAccuracyMetersPerSecond < 1.5f
    if (result) {
        val speedAccuracy = location.speedAccuracyMetersPerSecond
        var text = "Unsafe Time: ${System.currentTimeMillis()} speed: $speed, maxSpeed: $maxSpeed, "
        text += "accuracy: ${location.accuracy}, "
        text += "latitude: ${location.latitude}, "
        text += "longitude: ${location.longitude}, "
        text += "provider: ${location.provider}, "
        text += "speed_accuracy: $speedAccuracy"
    }
    return result
}
