package app.errors

/** The server failed to handle the request. */
class ServiceError : Exception()
