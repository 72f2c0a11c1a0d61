/*
 * Keeps the map screen's state in StateFlows exposed as LiveData: the stop coordinate, a load
 * coordinate combined with it for directions, a route error slot, and a timeline value built from
 * the injected handle. loadRoute fetches routes between two coordinates from the route service and
 * decodes them on the injected dispatcher.
 */
package io.valretec.testapp.ui.main.map

import androidx.camera.core.impl.h1_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.google.android.gms.maps.model.LatLng
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.withContext
import app.map.job.DecodePolylineContinuation
import app.map.job.DirectionsErrorCollector
import app.map.job.DirectionsFunction
import app.map.job.LatLngFlow
import model.route.Coordinate
import app.usecase.route.RouteUseCase as RouteService

@HiltViewModel
class MapViewModel @Inject constructor(
    handle: h1_2,
    private val apiService: RouteService,
    dispatcher: CoroutineDispatcher
) : ViewModel() {
    private val dispatcher: CoroutineDispatcher = dispatcher

    val stopFlow = MutableStateFlow<Coordinate?>(null)
    val stopState = LatLngFlow(stopFlow).asLiveData()

    val loadFlow = MutableStateFlow<Coordinate?>(null)
    /**
     * combine emits at once with both current values, even nulls, and again whenever either
     * changes; an exception there goes to the error collector and ends the flow.
     */
    val combinedState = combine(loadFlow, stopFlow, DirectionsFunction(this))
        .catch(DirectionsErrorCollector(this))
        .asLiveData()

    val routeFlow = MutableStateFlow<Throwable?>(null)
    val routeState = routeFlow.asLiveData()

    val timelineState = hk.l0_2(handle.d()).asLiveData()

    suspend fun loadRoute(
        start: Coordinate?,
        end: Coordinate?
    ): List<LatLng> {
        // Either missing end returns an empty list without calling the repository.
        if (start == null || end == null) return emptyList()

        val routes = apiService.repository.getRoutesBetween(start, end)
        // A null decode result also becomes an empty list.
        return withContext(dispatcher, DecodePolylineContinuation(routes, null) as suspend CoroutineScope.() -> List<LatLng>?) ?: emptyList()
    }
}
