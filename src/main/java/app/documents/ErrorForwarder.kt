/*
 * Forwards each Error to the optional onError handler, dropping it when that handler is null.
 */
package app.documents

import io.valretec.core.data.model.Error

class ErrorForwarder(
    private val onError: ((Error) -> Unit)?
) : (Error) -> Unit {

    override fun invoke(error: Error) {
        onError?.invoke(error)
    }
}
