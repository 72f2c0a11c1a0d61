package app.errors

import app.exceptions.SessionExpiredException

/**
 * The profile differed from the one first read when the update was sent (UpdateProfileBody): the
 * phone number changed, so the session ends (the main screen's "phone number changed" message).
 */
class ProfileChangedError : SessionExpiredException()
