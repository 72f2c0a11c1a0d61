package app.documents

import io.valretec.core.data.model.LoadDetail
import io.valretec.core.data.remote.response.LoadDetailsResponse2
import io.reactivex.rxjava3.functions.Consumer

/**
 * Hands callback the LoadDetail on success or null otherwise. The callback is required here,
 * unlike the nullable ones elsewhere.
 */
internal class LoadDetailConsumer(
    private val callback: (LoadDetail?) -> Unit
) : Consumer<Any> {
    override fun accept(o: Any) {
        val response = o as LoadDetailsResponse2
        callback(if (response.isSuccess) response.data else null)
    }
}
