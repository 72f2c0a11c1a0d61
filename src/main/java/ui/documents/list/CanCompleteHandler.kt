/*
 * Handles the reply to a can-complete check: a non-null reply with canComplete true goes to the
 * optional callback, and anything else makes the view model call retryUpload(null).
 */
package ui.documents.list

import io.valretec.core.data.remote.response.LoadCanCompleteData
import io.valretec.testapp.ui.main.home.documents.current.CurrentDocumentsViewModel

class CanCompleteHandler(
    private val callback: ((Boolean) -> Unit)?,
    private val model: CurrentDocumentsViewModel
) : (LoadCanCompleteData?) -> Unit {

    override fun invoke(data: LoadCanCompleteData?) {
        if (data != null && data.canComplete) {
            // Only true reaches this call.
            callback?.invoke(data.canComplete)
        } else {
            model.retryUpload(null)
        }

    }
}
