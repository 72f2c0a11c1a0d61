/*
 * Takes a list of IssueDocument and asks DocumentRepositoryImpl2 for waiting documents. It
 * supplies a DocumentListMapper with removeDuplicateNames false, and an ErrorForwarder that wraps
 * onError.
 */
package app.documents

import io.valretec.core.data.model.Error
import io.valretec.core.data.model.document.Document
import io.valretec.core.data.model.document.IssueDocument
import io.reactivex.rxjava3.functions.Consumer

internal class DocumentsConsumer(
    private val repository: DocumentRepositoryImpl2,
    private val onError: ((Error) -> Unit)?,
    private val onDocuments: ((List<Document>, Int) -> Unit)?
) : Consumer<Any> {
    override fun accept(o: Any) {
        val list = o as List<IssueDocument>
        repository.getWaitingDocuments(
            DocumentListMapper(
                removeDuplicateNames = false,
                repository,
                list,
            ) { listDocuments -> onDocuments?.invoke(listDocuments, list.size) },
            ErrorForwarder(onError)
        )
    }
}
