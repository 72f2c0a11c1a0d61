/*
 * Error side of getDocumentTypes: logs the failure, turns the Throwable into an Error through the
 * repository's errorParser, and passes it to onError if set.
 */
package app.documents

import app.logging.AppLog
import io.valretec.core.data.model.Error
import io.reactivex.rxjava3.functions.Consumer

internal class DocumentTypesErrorConsumer(
    private val onError: ((Error) -> Unit)?,
    private val repository: DocumentRepositoryImpl
) : Consumer<Any> {
    override fun accept(o: Any) {
        val e = o as Throwable
        AppLog.logError("getDocumentTypes: error: $e")
        onError?.invoke(repository.errorParser.parseError(e))
    }
}
