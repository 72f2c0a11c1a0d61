package app.error

/**
 * A sign-in step that failed, with the message of its cause.
 */
class DataException(message: String?, cause: Throwable?) : Exception(message, cause)
