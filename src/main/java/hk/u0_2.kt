package hk

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow

// Stands in for kotlinx.coroutines.flow.MutableStateFlow.
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
interface u0_2<T> : MutableStateFlow<T>
