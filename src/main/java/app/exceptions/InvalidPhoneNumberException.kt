package app.exceptions

/**
 * The phone number was refused by the server. The message is the server's text, if any.
 */
class InvalidPhoneNumberException(message: String? = null) : Exception(message)
