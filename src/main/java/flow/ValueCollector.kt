package flow

/**
 * The scope a collected value is handed to (see CoroutineHelper.callWithSuppressed).
 */
interface ValueCollector
