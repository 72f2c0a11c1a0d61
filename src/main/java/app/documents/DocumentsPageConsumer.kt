/*
 * Unpacks one page of previous documents and passes the list together with the response's
 * totalPage to onDocuments.
 */
package app.documents

import io.valretec.core.data.model.document.PreviousDocument
import io.valretec.core.data.remote.response.DocumentsResponse2
import io.reactivex.rxjava3.functions.Consumer

internal class DocumentsPageConsumer(
    private val onDocuments: ((List<PreviousDocument>, Int) -> Unit)?
) : Consumer<Any> {
    override fun accept(o: Any) {
        val response = o as DocumentsResponse2
        // A failed response still reports its totalPage, but its data is replaced by an empty
        // list, and null data on success also becomes empty.
        val baseResponse = if (response.isSuccess) response else null
        val data = baseResponse?.data

        onDocuments?.invoke(data ?: listOf(), response.totalPage)
    }
}
