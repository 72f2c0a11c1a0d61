package network

/**
 * A request could not reach the server. The message says why, if known.
 */
class NetworkError(message: String? = null) : Exception(message)
