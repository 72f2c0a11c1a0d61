package app.documents

import io.valretec.core.data.model.Error
import io.valretec.core.data.model.LoadDetail
import io.valretec.core.data.remote.response.LoadCanCompleteData
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver

/**
 * Looks up a load's details and whether it can be completed. Each call starts its request at once
 * and returns the subscribed observer, so the caller can dispose it.
 */
interface DocumentRepository {

    fun loadDetails(
        i: Int,
        onStopsLoaded: (LoadDetail?) -> Unit,
        onStopsError: (Error) -> Unit
    ): ConsumerSingleObserver<Any>

    fun getDocumentTypes(
        i: Int,
        onSuccess: ((LoadCanCompleteData?) -> Unit)?,
        onError: ((Error) -> Unit)?
    ): ConsumerSingleObserver<Any>

    /**
     * Whether the load can be completed, as [getDocumentTypes] answers it.
     */
    fun checkLoadCanComplete(
        i: Int,
        onSuccess: ((LoadCanCompleteData?) -> Unit)?,
        onError: ((Error) -> Unit)?
    ): ConsumerSingleObserver<Any> = getDocumentTypes(i, onSuccess, onError)

    fun load(
        i: Int,
        onSuccess: ((LoadCanCompleteData?) -> Unit)?,
        onError: ((Error) -> Unit)?
    ): ConsumerSingleObserver<Any> = getDocumentTypes(i, onSuccess, onError)

    /**
     * The load's stops, from its details; [onStopsLoaded] gets the whole detail.
     */
    fun loadStops(
        i: Int,
        onStopsLoaded: (LoadDetail?) -> Unit,
        onStopsError: (Error) -> Unit
    ): ConsumerSingleObserver<Any> = loadDetails(i, onStopsLoaded, onStopsError)
}
