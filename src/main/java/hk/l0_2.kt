package hk

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.StateFlow

// Stands in for kotlinx.coroutines.flow.ReadonlyStateFlow: a read-only view of a state flow (what
// asStateFlow returns).
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class l0_2<T>(flow: StateFlow<T>) : StateFlow<T> by flow
