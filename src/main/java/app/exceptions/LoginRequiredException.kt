package app.exceptions

/**
 * The driver has to sign in again (e.g. permissions changed). The message is the server's text, if any.
 */
class LoginRequiredException(message: String? = null) : Exception(message)
