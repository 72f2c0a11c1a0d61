package app.logging

import android.util.Log

/**
 * The app's log, written to the Android log under the tag "AppLog".
 */
object AppLog {

    private const val TAG = "AppLog"

    @JvmField
    val logger = Logger()

    /** The same log, for callers that reach it as an instance. */
    @JvmField
    val instance = logger

    @JvmStatic
    fun log(message: String) = logger.log(message)

    @JvmStatic
    fun debug(message: String) = logger.debug(message)

    @JvmStatic
    fun info(message: String) = logger.info(message)

    @JvmStatic
    fun error(message: String) {
        Log.e(TAG, message)
    }

    @JvmStatic
    fun error(throwable: Throwable) = logger.error(throwable)

    @JvmStatic
    fun d(message: String) {
        logger.debug(message)
    }

    @JvmStatic
    fun e(throwable: Throwable) {
        logger.error(throwable)
    }

    @JvmStatic
    fun logError(message: String) {
        Log.e(TAG, message)
    }

    @JvmStatic
    fun logException(throwable: Throwable) {
        logger.error(throwable)
    }

    class Logger {
        fun debug(message: String) {
            Log.d(TAG, message)
        }

        fun info(message: String) {
            Log.i(TAG, message)
        }

        fun log(message: String) {
            Log.v(TAG, message)
        }

        /**
         * Logs the throwable's message with its stack trace.
         */
        fun error(throwable: Throwable) {
            Log.e(TAG, throwable.message, throwable)
        }
    }
}
