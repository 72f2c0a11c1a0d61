package exceptions

/**
 * The driver may not use the app on this device: signed out, not enabled, or a profile that is
 * incomplete or without accepted terms of use. The splash sends the driver to authentication.
 */
class NotEnabledException : Exception()
