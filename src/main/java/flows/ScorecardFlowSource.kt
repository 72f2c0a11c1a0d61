package flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

/**
 * Passes every upstream value through unchanged after handing it to [action], which runs before
 * the value goes downstream.
 */
class ScorecardFlowSource<T>(
    action: suspend (T) -> Unit,
    upstream: Flow<T>
) : Flow<T> by upstream.onEach(action)
