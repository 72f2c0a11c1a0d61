package flow

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn

/**
 * A flow whose values [block] sends from callbacks: each collection runs [block] in a new producer
 * scope, on [context], and the values pass through a buffer of [capacity] that handles overflow
 * as [onBufferOverflow] says.
 */
class BufferedFlow<T>(
    block: suspend ProducerScope<T>.() -> Unit,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : Flow<T> by callbackFlow(block).buffer(capacity, onBufferOverflow).flowOn(context)
