/*
 * Declares a reporter contract: callers check whether it is enabled, ask its reporting service,
 * and pass session details.
 */
package app.crashreport

interface CrashReporter {

    data class SessionDetails(
        val sessionId: String
    )

    enum class ReportingService {
        CRASHLYTICS,
        PERFORMANCE,

        MATT_SAYS_HI
    }

    fun isEnabled(): Boolean

    fun getService(): ReportingService

    fun reportSession(sessionDetails: SessionDetails)
}
