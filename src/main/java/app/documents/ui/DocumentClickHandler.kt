/*
 * Deletes a tapped document through the repository by its original file name. RemoveDocumentAction
 * is passed so the view model's list drops that document afterwards.
 */
package app.documents.ui

import io.valretec.core.data.model.document.Document
import io.valretec.testapp.ui.main.home.documents.DocumentsFragment

internal class DocumentClickHandler(
    private val fragment: DocumentsFragment
) : (Document) -> Unit {
    override fun invoke(it: Document) {
        fragment.viewModel.documentRepository.deleteDocument(
            originalFileName = it.fileOriginalName,
            updateViewModel = RemoveDocumentAction(fragment.viewModel, it)
        )
    }
}
