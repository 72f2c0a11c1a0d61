/*
 * Starts two service requests keyed by an Int, one for load details and one for whether a load can
 * complete. Each request is given a ConsumerSingleObserver built from a success consumer and an
 * error consumer from this package. That observer is passed into the request chain and also
 * returned to the caller. The error consumers read errorParser back through this repository, which
 * is why that field is public.
 */
package app.documents

import app.remote.ValreTecService
import io.reactivex.rxjava3.schedulers.Schedulers
import io.valretec.core.data.model.Error
import io.valretec.core.data.model.LoadDetail
import io.valretec.core.data.remote.error.IErrorParser
import io.valretec.core.data.remote.response.LoadCanCompleteData
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver

class DocumentRepositoryImpl(
    private val valreTecService: ValreTecService,
    val errorParser: IErrorParser
) : DocumentRepository {
    override fun loadDetails(
        i: Int,
        onStopsLoaded: (LoadDetail?) -> Unit,
        onStopsError: (Error) -> Unit
    ): ConsumerSingleObserver<Any> {
        val single = valreTecService.getLoadDetails(i)
            .d(Schedulers.io())
            .b(AndroidSchedulers.mainThread())
        // The success side turns the response into a LoadDetail or null. The error side logs the
        // Throwable, parses it and always calls onStopsError.
        val observer = ConsumerSingleObserver<Any>(
            LoadDetailConsumer(onStopsLoaded),
            LoadDetailsErrorConsumer(onStopsError, this)
        )
        single.a(observer)

        return observer
    }

    override fun getDocumentTypes(
        i: Int,
        onSuccess: ((LoadCanCompleteData?) -> Unit)?,
        onError: ((Error) -> Unit)?
    ): ConsumerSingleObserver<Any> {
        val single = valreTecService.getLoadCanComplete(i)
            .d(Schedulers.io())
            .b(AndroidSchedulers.mainThread())
        // Both callbacks may be null here, and each consumer skips a callback that is null.
        val observer = ConsumerSingleObserver<Any>(
            LoadCanCompleteConsumer(onSuccess),
            DocumentTypesErrorConsumer(onError, this)
        )
        single.a(observer)
        return observer
    }
}
