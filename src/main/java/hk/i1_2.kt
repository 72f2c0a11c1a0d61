package hk

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow

// Stands in for kotlinx.coroutines.flow.StateFlowImpl: every call goes to a library
// MutableStateFlow.
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class i1_2<T> internal constructor(value: T) : u0_2<T>, MutableStateFlow<T> by MutableStateFlow(value)
