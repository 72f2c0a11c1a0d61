/*
 * Holds a mutable error code and message, preset to generic unexpected-error defaults.
 */
package io.valretec.core.data.model

class Error() {
    var errorCode = "UNEXPECTED"
    var errorMessage = "An unexpected error has occurred"
}
