/*
 * Logs the failure and hands the parsed error to the optional onError. It serves as the failure
 * side of the offline local read in DocumentTypesErrorHandler.
 */
package app.documents

import app.logging.AppLog
import io.valretec.core.data.model.Error
import io.reactivex.rxjava3.functions.Consumer

class DocumentTypesFailureHandler(
    private val repository: DocumentTypesRepository,
    private val onError: ((error: Error) -> Unit)?
) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        AppLog.logger.log("getDocumentTypesData: error: $throwable")
        onError?.invoke(repository.errorParser.parseError(throwable))
    }
}
