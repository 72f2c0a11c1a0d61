package app.errors

import exceptions.InvalidCodeException

/**
 * The server refused to create the session (CreateSessionUseCase): the SMS code answered was not
 * the one sent, so the verification screen shows the invalid-code dialog.
 */
class SessionError : InvalidCodeException()
