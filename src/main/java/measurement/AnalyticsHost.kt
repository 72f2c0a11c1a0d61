package measurement

/**
 * Owns the analytics runtime, null until it has started, and the worker events are handed to.
 */
class AnalyticsHost(
    val runtime: AnalyticsRuntime?,
    private val worker: AnalyticsWorker
) {
    fun worker(): AnalyticsWorker = worker
}
