package app.documents

import app.logging.AppLog
import io.valretec.core.data.model.Error
import io.reactivex.rxjava3.functions.Consumer

/**
 * Error side of getLoadDetails: logs and parses the Throwable, then always calls onError, which
 * cannot be null here.
 */
internal class LoadDetailsErrorConsumer(
    private val onError: (Error) -> Unit,
    private val repository: DocumentRepositoryImpl
) : Consumer<Any> {
    override fun accept(o: Any) {
        val e = o as Throwable
        AppLog.logError("getLoadDetails: error: $e")
        onError(repository.errorParser.parseError(e))
    }
}
