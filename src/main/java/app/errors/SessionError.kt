package app.errors

/** The server refused to create the session (CreateSessionUseCase). */
class SessionError : Exception()
