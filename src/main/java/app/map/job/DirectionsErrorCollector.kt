/*
 * Matches the shape of a flow catch handler: the collector is ignored and the error is stored in
 * routeFlow, so route observers receive it as a value.
 */
package app.map.job

import io.valretec.testapp.ui.main.map.MapViewModel
import kotlinx.coroutines.flow.FlowCollector

class DirectionsErrorCollector(
    private val model: MapViewModel
): suspend (FlowCollector<Any?>, Throwable) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<Any?>,
        error: Throwable
    ) {
        model.routeFlow.value = error
    }
}
