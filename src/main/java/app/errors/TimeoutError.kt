package app.errors

/**
 * Thrown by the profile update for an invalid email address (UpdateProfileBody). An
 * IllegalArgumentException, which the create-account screen shows as an email error.
 */
class TimeoutError(message: String) : IllegalArgumentException(message)
