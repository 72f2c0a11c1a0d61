package network

/**
 * A request that did not complete.
 */
class TimeoutError(message: String? = null) : Exception(message)
