/*
 * Passes the response data to callback on success and null on failure, so the callback cannot tell
 * failure from absent data.
 */
package app.documents

import io.valretec.core.data.remote.response.LoadCanCompleteData
import io.valretec.core.data.remote.response.LoadCanCompleteResponse
import io.reactivex.rxjava3.functions.Consumer

internal class LoadCanCompleteConsumer(
    private val callback: ((LoadCanCompleteData?) -> Unit)?
) : Consumer<Any> {
    override fun accept(o: Any) {
        val response = o as LoadCanCompleteResponse
        if (response.isSuccess) {
            callback?.invoke(response.data)
        } else {
            callback?.invoke(null)
        }
    }
}
