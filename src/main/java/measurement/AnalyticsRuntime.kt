package measurement

import android.util.Log

/**
 * The running analytics component and its log.
 */
class AnalyticsRuntime(val log: AnalyticsLog) {
    companion object {
        /**
         * Throws IllegalStateException when the log has not been created yet.
         */
        @JvmStatic
        fun ensureInitialized(log: AnalyticsLog?) {
            checkNotNull(log) { "Component not created" }
        }
    }
}

/**
 * The analytics log, written to the Android log under the tag "Analytics".
 */
class AnalyticsLog {
    val error = Reporter(Log.ERROR)

    class Reporter(private val priority: Int) {
        /**
         * Logs [message] with the value it is about.
         */
        fun report(value: String?, message: String) {
            Log.println(priority, "Analytics", "$message: $value")
        }
    }
}
