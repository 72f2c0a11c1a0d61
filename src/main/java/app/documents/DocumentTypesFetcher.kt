package app.documents

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import io.valretec.core.data.model.Error
import io.valretec.core.data.model.document.DocumentType

/**
 * The document types a driver can pick when creating a document. The request starts at once; the
 * observer returned is already subscribed, so the caller can dispose it.
 */
interface DocumentTypesFetcher {

    fun fetchDocumentTypes(
        onSuccess: ((documentTypes: List<DocumentType>) -> Unit)?,
        onError: ((error: Error) -> Unit)?,
    ): ConsumerSingleObserver<List<DocumentType>>

    fun fetch(
        onSuccess: (List<DocumentType>) -> Unit,
        onError: (Error) -> Unit
    ): Disposable = fetchDocumentTypes(onSuccess, onError)
}
