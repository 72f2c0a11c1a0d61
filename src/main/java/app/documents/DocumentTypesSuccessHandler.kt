/*
 * Logs a successful local read and forwards the list unchanged to the optional onSuccess. It runs
 * on the main thread in the offline fallback.
 */
package app.documents

import app.logging.AppLog
import io.valretec.core.data.model.document.DocumentType
import io.reactivex.rxjava3.functions.Consumer

class DocumentTypesSuccessHandler(
    private val onSuccess: ((documentTypes: List<DocumentType>) -> Unit)?
) : Consumer<List<DocumentType>> {
    override fun accept(it: List<DocumentType>) {
        AppLog.logger.log("getDocumentTypesData: success")
        onSuccess?.invoke(it)
    }
}
