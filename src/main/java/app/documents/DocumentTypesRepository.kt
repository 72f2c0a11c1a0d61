/*
 * Fetches document types from the remote service. A failure goes through
 * DocumentTypesErrorHandler, which falls back to the local DAO when it cannot connect. The
 * repository also exposes its DAO and error parser, which those handlers read.
 */
package app.documents

import app.remote.ValreTecService
import app.api.DocumentService
import io.valretec.core.data.model.Error
import io.valretec.core.data.model.document.DocumentType
import io.valretec.core.data.remote.error.IErrorParser
import io.valretec.core.data.remote.response.DocumentTypesResponse
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import io.reactivex.rxjava3.schedulers.Schedulers

class DocumentTypesRepository(
    val valreTecService: ValreTecService,
    val documentDAO: DocumentService,
    val errorParser: IErrorParser
) : DocumentTypesFetcher {
    override fun fetchDocumentTypes(
        onSuccess: ((documentTypes: List<DocumentType>?) -> Unit)?,
        onError: ((error: Error) -> Unit)?,
    ): ConsumerSingleObserver<DocumentTypesResponse> {
        // Both handlers receive the same onSuccess, so remote and offline results end in one
        // callback.
        val subscriber = DocumentTypesHandler(this, onSuccess)
        val errorSubscriber = DocumentTypesErrorHandler(this, onSuccess, onError)

        // The remote call runs on the io scheduler and both callbacks run on the main thread.
        val observer = ConsumerSingleObserver<DocumentTypesResponse>(subscriber::accept, errorSubscriber)
        valreTecService.getDocumentTypes()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
        // The observer is also the subscription, so the caller can dispose it to drop a pending
        // result.
        return observer
    }
}
