/*
 * Replaces the destination marker on the map whenever a new destination arrives. The old marker is
 * always removed first, so a null destination clears the map of it.
 */
package app.map.job

import android.location.Geocoder
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import io.valretec.testapp.ui.main.map.MapFragment
import java.io.IOException
import java.util.Locale

class DestinationUpdater(
    private val fragment: MapFragment
): (LatLng?) -> Unit {
    override fun invoke(value: LatLng?) {
        fragment.mapOptions?.remove()
        if (value != null) {
            // If the fragment has no context, no new marker is placed.
            val ctx = fragment.context
            if (
                ctx != null
            ) {
                val locale = Locale.getDefault()
                // At most one address is asked for; a failing lookup yields null, so the marker
                // gets no title.
                val list = try {
                    Geocoder(ctx, locale)
                        .getFromLocation(value.latitude, value.longitude, 1)
                } catch (e: IOException) {
                    null
                }
                val guess = list?.firstOrNull()
                // The first address line of the first result titles the marker
                val address = guess?.getAddressLine(0)
                // With no map yet, the stored marker becomes null.
                fragment.mapOptions = fragment.map?.run {
                    addMarker(MarkerOptions().apply {
                        position(value)
                        title(address)
                    })
                }
            }
        }
    }
}
