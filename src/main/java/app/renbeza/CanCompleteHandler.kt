/*
 * Routes a can-complete response: when it is non-null with canComplete true it goes to onResult,
 * otherwise the view model uploads the document.
 */
package app.renbeza

import io.valretec.core.data.remote.response.LoadCanCompleteData
import io.valretec.testapp.ui.main.search_document.SearchDocumentViewModel

/**
 * Consume response load can complete
 */
internal class CanCompleteHandler(
    private val onResult: ((Boolean) -> Unit)?,
    private val model: SearchDocumentViewModel
) : (LoadCanCompleteData?) -> Unit {
    override fun invoke(it: LoadCanCompleteData?) {
        if (it != null && it.canComplete) {
            // With a null onResult this branch does nothing, and the upload does not run as a
            // fallback.
            onResult?.invoke(it.canComplete)
        } else {
            model.uploadDocument()
        }
    }
}
