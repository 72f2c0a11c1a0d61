/*
 * Applies a chosen DocumentType to the screen: shows its name as the title and enables confirm.
 * The type counts as valid only without a loadIdOverride, and the number only for non-load
 * documents.
 */
package app.createdocument

import io.valretec.core.data.model.document.DocumentType
import io.valretec.testapp.ui.create_document.CreateDocumentActivity

class DocumentTypeHandler(
    private val activity: CreateDocumentActivity,
    private val viewModel: CreateDocumentViewModel) : Function1<DocumentType, Unit> {

    override fun invoke(t: DocumentType) {
        activity.binding.apply {
            tvTitle.text = t.name
            documentTypeValid = viewModel.loadIdOverride == null
            documentNumberValid = !t.isLoadDocument
            btnConfirm.isEnabled = true
        }
    }
}
