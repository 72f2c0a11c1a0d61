package ui

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer

/**
 * Static access to the coroutines library's flow buffering, for Java callers.
 */
object DialogUtils {

    /**
     * The flow with a buffer of [capacity] in front of its collector; -1 (conflated) keeps only
     * the latest value when the collector is slow.
     */
    @JvmStatic
    fun <T> buffer(flow: Flow<T>, capacity: Int): Flow<T> = flow.buffer(capacity)

    /** A new job with no parent, for a scope that cancels its own coroutines. */
    @JvmStatic
    fun createJob(): Job = Job()
}
