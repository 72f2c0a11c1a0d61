package app.errors

/** The profile differed from the one first read when the update was sent (UpdateProfileBody). */
class ProfileChangedError : Exception()
