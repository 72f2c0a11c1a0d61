package app.documents

import app.logging.AppLog
import io.valretec.core.data.model.Error
import io.valretec.core.data.model.document.DocumentType
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * On error callback for document types. On a connection error it loads the document types from the local DAO,
 * otherwise it calls the callback with the parsed error
 */
class DocumentTypesErrorHandler(
    private val repository: DocumentTypesRepository,
    private val onSuccess: ((documentTypes: List<DocumentType>) -> Unit)?,
    private val onError: ((error: Error) -> Unit)?
) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        AppLog.logger.log("getDocumentTypes: error: $throwable")
        val errorMessage = repository.errorParser.parseError(throwable)
        // Only a connection failure falls back to the locally stored types; any other parsed error
        // goes straight to onError and onSuccess is never called.
        if (errorMessage.errorCode == "UNABLE_TO_CONNECT") { // App offline
            // The local read runs on the io scheduler and reports on the main thread; if it fails
            // too, onError gets that failure instead.
            Single.fromCallable { repository.documentDAO.getDocumentTypes() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    ConsumerSingleObserver(
                        DocumentTypesSuccessHandler(onSuccess),
                        DocumentTypesFailureHandler(repository, onError)
                    )
                )
        } else {
            onError?.invoke(errorMessage)
        }
    }
}
