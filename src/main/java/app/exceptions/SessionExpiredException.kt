package app.exceptions

/**
 * The driver's session is no longer valid (HTTP 401). The message is the server's text, if any.
 */
open class SessionExpiredException(message: String? = null) : Exception(message)
