package exceptions

/**
 * The driver's account is locked on the server. The message is the server's text, if any.
 */
class UserAccountLockedException(message: String? = null) : Exception(message)
