package location

import android.content.Context
import android.os.Looper
import b8.h_2
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.model.LatLng
import f8.b_2

/**
 * The device's current position for a one-off use (a document's upload): its last fix from the
 * fused location client, or, before the first one, the next fix. [callback] runs on the main
 * thread once a position is known.
 */
object LocationRequester {

    fun getCurrentPosition(context: Context, callback: (LatLng) -> Unit) {
        val client = h_2(context, null, h_2.k, null, null)
        client.lastLocation.addOnSuccessListener { last ->
            if (last != null) {
                callback(LatLng(last.latitude, last.longitude))
            } else {
                // One high-accuracy fix, then the callback is unregistered.
                val request = LocationRequest.Builder(100, 0L).setMaxUpdates(1).build()
                client.f(request, object : b_2() {
                    override fun a(locationResult: LocationResult) {
                        val fix = locationResult.lastLocation ?: return
                        client.b(g7.h_2.a_2(this, b_2::class.java.simpleName), 2418)
                        callback(LatLng(fix.latitude, fix.longitude))
                    }
                }, Looper.getMainLooper())
            }
        }
    }

    /** The same as [getCurrentPosition], under the name the search screen calls. */
    fun request(context: Context, callback: (LatLng) -> Unit) = getCurrentPosition(context, callback)
}
