package exceptions

/**
 * The phone number is locked on the server, so no code can be sent to it or verified. The message
 * is the server's text, if any.
 */
class PhoneNumberLockedException(message: String? = null) : Exception(message)
