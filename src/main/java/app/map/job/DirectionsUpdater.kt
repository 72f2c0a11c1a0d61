/*
 * Draws the route polyline from a list of points and frames the camera on it. The previous
 * polyline is removed on every call, so at most one route line stays on the map. An empty list
 * hides the directions button and leaves no line.
 */
package app.map.job

import android.graphics.Color
import android.view.View
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.PolylineOptions
import io.valretec.testapp.ui.main.map.MapFragment

class DirectionsUpdater(
    private val fragment: MapFragment
): (List<LatLng>) -> Unit {
    override fun invoke(value: List<LatLng>) {
        val none = value.isEmpty()
        with(fragment) {
            binding.btnGetDirection.visibility = if (none) View.GONE else View.VISIBLE
            mapDelegate?.remove()
            if (none.not()) {
                // The points are added in list order, so the line joins them in that sequence.
                val lineColor = Color.parseColor("#023F62")
                val options = PolylineOptions().apply {
                    color(lineColor)
                    width(DEFAULT_WIDTH)
                    value.forEach { add(it) }
                }
                mapDelegate = map?.addPolyline(options)
                val lding = viewModel.loadFlow.value
                val departure = lding?.let { LatLng(it.latitude, it.longitude) }
                // The camera moves only when both the load's location and the stop are known.
                departure?.let { viewModel.stopState.value }?.let { destination ->
                    val builder = LatLngBounds.Builder()
                    builder.include(departure)
                    builder.include(destination)
                    val bnds: LatLngBounds = builder.build()
                    val width = resources.displayMetrics.widthPixels
                    val height = resources.displayMetrics.heightPixels
                    // Padding is 20 percent of the screen width, e.g. 1080 px wide gives 216 px.
                    val padding = (width * PADDING).toInt()
                    width.also {
                        val update = CameraUpdateFactory.newLatLngBounds(bnds, width, height, padding)
                        map?.moveCamera(update)
                    }
                }
            }
        }
    }

    private companion object {
        const val PADDING = 0.20
        const val DEFAULT_WIDTH = 14F
    }
}
