package flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * Emits [transform] of the latest values of both flows, first once each has emitted, then on
 * every new value of either.
 */
class CombinedFlow<T1, T2, R>(
    first: Flow<T1>,
    second: Flow<T2>,
    transform: suspend (T1, T2) -> R
) : Flow<R> by combine(first, second, transform)
