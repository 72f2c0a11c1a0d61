/*
 * Receives each location fix and passes the view model's scope and an UpdateLocationContinuation
 * built from the fix's latitude and longitude to f_2.d.
 */
package app.map.job

import android.location.Location
import androidx.lifecycle.viewModelScope
import ek.f_2
import io.valretec.testapp.ui.main.map.MapFragment

class LocationHandler(
    private val fragment: MapFragment
): (Location) -> Unit {
    override fun invoke(location: Location) {
        val model = fragment.viewModel
        val latitude = location.latitude
        val longitude = location.longitude
        val scope = model.viewModelScope
        // Null context and start with mask 3 leave both at their defaults
        f_2.d(
            scope,
            null,
            null,
            UpdateLocationContinuation(
                model,
                latitude,
                longitude,
                null,
            ),
            3
        )
    }
}
