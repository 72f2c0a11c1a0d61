/*
 * Removes one document from the view model's list by replacing the list with an edited copy.
 */
package app.documents.ui

import io.valretec.core.data.model.document.Document
import io.valretec.testapp.ui.main.home.documents.DocumentsViewModel

internal class RemoveDocumentAction(
    private val model: DocumentsViewModel,
    private val document: Document
) : () -> Unit {
    override fun invoke() {
        // remove drops only the first equal element, so [a, b, a] becomes [b, a]. A null list
        // becomes an empty one.
        model.documents.value = model.documents.value?.toMutableList()?.apply {
            remove(document)
        } ?: emptyList()
    }
}
