package exceptions

/**
 * The server requires a newer version of the app (config status UPDATE_VERSION).
 */
class UpdateRequiredException : Exception()
