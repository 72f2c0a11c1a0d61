package exceptions

/**
 * The driver's permissions were changed on the server, so the driver has to sign in again. The
 * message is the server's text, if any.
 */
class PermissionChangedException(message: String? = null) : Exception(message)
