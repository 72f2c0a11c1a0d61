package hk

import kotlinx.coroutines.flow.FlowCollector

// Stands in for kotlinx.coroutines.flow.FlowCollector (a = emit).
fun interface g_2<T> : FlowCollector<T> {
    suspend fun a(value: T)

    override suspend fun emit(value: T) = a(value)
}
