package network

/**
 * A request that did not complete. The profile update also throws it for an email address that is
 * not valid (see UpdateProfileBody), which the account screen shows as an email error.
 */
class TimeoutError(message: String? = null) : Exception(message)
