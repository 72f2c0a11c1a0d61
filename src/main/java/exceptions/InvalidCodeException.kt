package exceptions

/**
 * The SMS code the driver entered was refused. The verification screen answers it with the
 * invalid-code dialog (resend or try again). The message is the server's text, if any.
 */
open class InvalidCodeException(message: String? = null) : Exception(message)
