package app.errors

/** A request to the server failed. */
class RequestError : Exception()
