/*
 * A no-argument callback that removes its one document through the adapter's removeDocument.
 */
package ui.documents.list

import io.valretec.core.data.model.document.Document

class DeleteDocumentAction(
    private val adapter: DocumentsAdapter,
    private val document: Document,
) : () -> Unit {
    override fun invoke() {
        adapter.removeDocument(document)
    }
}
