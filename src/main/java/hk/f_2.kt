/*
 * Routes library collect calls to b, wrapping any plain collector so each value reaches its emit.
 */
package hk

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Stands in for kotlinx.coroutines.flow.Flow (b = collect).
interface f_2<T> : Flow<T> {
    suspend fun b(collector: g_2<T>)

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<T>) =
        b(collector as? g_2<T> ?: g_2 { collector.emit(it) })
}
