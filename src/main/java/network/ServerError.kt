package network

/**
 * The server answered a request with a failure of its own. The message is the server's text, if
 * any.
 */
class ServerError(message: String? = null) : Exception(message)
