/*
 * Asks the upload manager to delete the document by its ID as a string, passing
 * RemovePreviousDocumentAction and ParsedErrorPublisher as the two callbacks, both built on the
 * fragment's view model.
 */
package app.renbeza

import io.valretec.core.data.model.document.PreviousDocument
import io.valretec.testapp.ui.main.search_document.SearchDocumentFragment

/**
 * Deletes a failed document
 */
class DeleteDocumentAction(
    private val fragment: SearchDocumentFragment,
    private val document: PreviousDocument
) : () -> Unit {

    override fun invoke() {
        val viewModel = fragment.viewModel
        viewModel.uploadManager.reqDeleteDocs(
            document.documentID.toString(),
            RemovePreviousDocumentAction(viewModel, document),
            ParsedErrorPublisher(viewModel)
        )
    }
}
