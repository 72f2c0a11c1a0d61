package flows

import kotlinx.coroutines.flow.StateFlow

/**
 * Read-only view of a state flow: collectors see the same values, but nothing can be written
 * through it.
 */
class FileFlowSource<T>(source: StateFlow<T>) : StateFlow<T> by source
