package app.callbacks3

/**
 * An app-wide event carrying a server error code (e.g. CHANGE_PERMISSION, USER_ACCOUNT_LOCKED).
 */
class ErrorEvent(val code: String?)

/**
 * What registered callbacks receive: an error event, or null when the event carries none (as for
 * the refreshes a push message triggers).
 */
typealias CallbackEvent = ErrorEvent?
