package app.documents

import io.valretec.core.data.model.document.RequestedDocument
import io.valretec.core.data.remote.response.RequestedDocumentResponse
import io.reactivex.rxjava3.functions.Consumer

/**
 * Passes the requested document to callback on success and null on failure. When callback is null,
 * nothing is called at all.
 */
internal class RequestedDocumentConsumer(
    private val callback: ((RequestedDocument?) -> Unit)?
) : Consumer<Any> {
    override fun accept(o: Any) {
        val response = o as RequestedDocumentResponse
        if (response.isSuccess) {
            callback?.invoke(response.data)
        } else {
            callback?.invoke(null)
        }
    }
}
