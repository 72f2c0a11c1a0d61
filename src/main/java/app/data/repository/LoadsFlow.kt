/*
 * Adapts a flow of remote-model pages into a flow of Load pages. Nothing runs until collect is
 * called, and each emitted page is mapped through LoadModelMapper before it reaches the downstream
 * collector.
 */
package app.data.repository

import androidx.paging.PagingData
import androidx.paging.map
import app.tasks.status.Load
import data.load.LoadRemoteModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoadsFlow(private val upstream: Flow<PagingData<LoadRemoteModel>>) : Flow<PagingData<Load>> {

    override suspend fun collect(collector: FlowCollector<PagingData<Load>>) {
        upstream.collect(LoadsFlowCollector(collector))
    }

    private class LoadsFlowCollector<T>(private val collector: FlowCollector<PagingData<Load>>) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // The cast holds because collect only creates this collector for the upstream flow,
            // whose items are PagingData<LoadRemoteModel>. The mapper runs lazily as page items
            // load.
            @Suppress("UNCHECKED_CAST")
            collector.emit((value as PagingData<LoadRemoteModel>).map(LoadModelMapper.modelMapper))
        }
    }
}
