package app.errors

/** Thrown by the profile update for an invalid phone number (UpdateProfileBody). */
class NoNetworkError(message: String) : Exception(message)
