package app.exceptions

/**
 * The driver's account is locked. The message is the server's text, if any.
 */
class AccountLockedException(message: String? = null) : Exception(message)
