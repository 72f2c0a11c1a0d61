/*
 * Error side of getIssueDocuments, where a lost connection is not treated as a failure.
 */
package app.documents

import app.logging.AppLog
import io.valretec.core.data.model.Error
import io.valretec.core.data.model.document.Document
import io.reactivex.rxjava3.functions.Consumer

internal class IssueDocumentsErrorConsumer(
    private val useCase: DocumentRepositoryImpl2,
    private val consumer: qi.d_2<List<Document>>,
    private val onError: ((Error) -> Unit)?
) : Consumer<Any> {
    override fun accept(o: Any) {
        val throwable = o as Throwable
        AppLog.logError("getIssueDocuments: error: $throwable")
        val apiError = useCase.errorParser.parseError(throwable)
        // With UNABLE_TO_CONNECT, consumer gets an empty list in place of an error, so onError is
        // not called. Every other code goes to onError.
        if (apiError.errorCode == "UNABLE_TO_CONNECT") {
            consumer.accept(listOf())
        } else {
            onError?.invoke(apiError)
        }
    }
}
