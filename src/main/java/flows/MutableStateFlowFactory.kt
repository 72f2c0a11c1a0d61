package flows

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Static factory for the coroutines library's MutableStateFlow, for callers that build one from
 * Java.
 */
object MutableStateFlowFactory {

    /**
     * A new state flow holding [value]; like every state flow it skips a value equal to the
     * current one.
     */
    @JvmStatic
    fun <T> create(value: T): MutableStateFlow<T> = MutableStateFlow(value)
}
