package app.documents

import app.logging.AppLog
import io.valretec.core.data.model.Error
import io.reactivex.rxjava3.functions.Consumer

/**
 * Logs the whole Throwable rather than a message, then passes the parsed Error to onError if set.
 */
internal class GenericErrorConsumer(
    private val onError: ((Error) -> Unit)?,
    private val useCase: DocumentRepositoryImpl2
) : Consumer<Any> {
    override fun accept(o: Any) {
        val throwable = o as Throwable
        AppLog.logException(throwable)
        onError?.invoke(useCase.errorParser.parseError(throwable))
    }
}
