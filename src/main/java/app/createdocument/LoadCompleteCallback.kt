/*
 * Ends a can-complete request by clearing the view model's loading state. It then passes
 * canComplete to the callback, unless the result or the callback is null.
 */
package app.createdocument

import io.valretec.core.data.remote.response.LoadCanCompleteData

internal class LoadCompleteCallback(

    private val viewModel: CreateDocumentViewModel,

    private val callback: ((Boolean) -> Unit)?

): (LoadCanCompleteData?) -> Unit {

    override fun invoke(result: LoadCanCompleteData?) {
        viewModel.loadingState.value = false

        result?.let { callback?.invoke(it.canComplete) }
    }

}
