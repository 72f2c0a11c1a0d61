/*
 * Publishes an already-built Error by assigning it to the view model's error holder, where its
 * observers can react.
 */
package app.renbeza

import io.valretec.testapp.ui.main.search_document.SearchDocumentViewModel

internal class ErrorPublisher(
    private val model: SearchDocumentViewModel
) : (io.valretec.core.data.model.Error) -> Unit {
    override fun invoke(e: io.valretec.core.data.model.Error) {
        model.error.value = e
    }
}
