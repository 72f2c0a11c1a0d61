package hk

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest

// Stands in for kotlinx.coroutines.flow.internal.ChannelFlowTransformLatest as mapLatest builds
// it: each upstream value goes to transform, cancelling the transform of the previous value, and
// the results are emitted.
@OptIn(ExperimentalCoroutinesApi::class)
class m0_2<T, R>(transform: suspend (T) -> R, upstream: Flow<T>) : Flow<R> by upstream.mapLatest(transform)
