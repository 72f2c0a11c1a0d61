/*
 * Declares how document types are fetched: results are reported through optional success and error
 * callbacks, and the call returns the RxJava observer that receives the response.
 */
package app.documents

import io.valretec.core.data.model.Error
import io.valretec.core.data.model.document.DocumentType
import io.valretec.core.data.remote.response.DocumentTypesResponse
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver

/** Fetches the document types from the server (DocumentTypesRepository). */
interface DocumentTypesFetcher {
    /**
     * Either callback may be null, and the list handed to onSuccess is nullable too.
     */
    fun fetchDocumentTypes(
        onSuccess: ((documentTypes: List<DocumentType>?) -> Unit)?,
        onError: ((error: Error) -> Unit)?,
    ): ConsumerSingleObserver<DocumentTypesResponse>
}
