package app.errors

/** The session token was refused. */
class TokenError : Exception()
