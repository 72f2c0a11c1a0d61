package app.errors

/** The server refused access to the resource. */
class AccessError : Exception()
