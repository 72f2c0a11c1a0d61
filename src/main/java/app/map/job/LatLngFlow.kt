/*
 * Each collection subscribes to the upstream state flow and maps every coordinate to a LatLng,
 * with null passed on as null.
 */
package app.map.job

import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import model.route.Coordinate as Location

class LatLngFlow(
    private val upstream: MutableStateFlow<Location?>
): Flow<LatLng?> {
    override suspend fun collect(collector: FlowCollector<LatLng?>) = upstream
        .collect(LatLngMapCollector(collector))

    /**
     * Converts each value before passing it on, so the downstream sees the same sequence.
     */
    class LatLngMapCollector(
        private val downstream: FlowCollector<LatLng?>
    ): FlowCollector<Location?> {

        override suspend fun emit(value: Location?) = downstream
            .emit(value?.let { LatLng(it.latitude, it.longitude) })
    }
}
