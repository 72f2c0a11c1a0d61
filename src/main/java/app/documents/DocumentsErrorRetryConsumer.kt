/*
 * Handles a failed documents request by parsing the Throwable into an Error. Any error code other
 * than UNABLE_TO_CONNECT goes straight to onError.
 */
package app.documents

import app.logging.AppLog
import io.valretec.core.data.model.Error
import io.valretec.core.data.model.document.Document
import io.reactivex.rxjava3.functions.Consumer

internal class DocumentsErrorRetryConsumer(
    private val useCase: DocumentRepositoryImpl2,
    private val onError: ((Error) -> Unit)?,
    private val onDocuments: ((List<Document>, Int) -> Unit)?
) : Consumer<Any> {
    override fun accept(o: Any) {
        val e = o as Throwable
        AppLog.logError("getDocuments: error: $e")
        val apiError = useCase.errorParser.parseError(e)
        if (apiError.errorCode != "UNABLE_TO_CONNECT") {
            onError?.invoke(apiError)
        } else {
            // Without a connection, waiting documents are still fetched, from an empty issue list
            // with removeDuplicateNames true. onDocuments then always gets a count of 0.
            val callback: ((List<Document>) -> Unit) = { listDocuments ->
                onDocuments?.invoke(listDocuments, 0)
            }
            useCase.getWaitingDocuments(
                DocumentListMapper(
                    removeDuplicateNames = true,
                    useCase,
                    emptyList(),
                    callback
                ),
                ErrorForwarder(onError)
            )
        }
    }
}
