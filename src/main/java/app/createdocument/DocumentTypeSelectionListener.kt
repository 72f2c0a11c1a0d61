/*
 * Backs a document type adapter with the view model's list of document types. Picking a row stores
 * that type in the view model and then closes the type bottom sheet.
 */
package app.createdocument

import io.valretec.core.data.model.document.DocumentType
import io.valretec.testapp.ui.create_document.CreateDocumentActivity
import io.valretec.testapp.ui.create_document.bottom_sheet.document_types.DocumentTypeAdapter

internal class DocumentTypeSelectionListener(

    private val activity: CreateDocumentActivity

): DocumentTypeAdapter.DocumentTypeListener {

    override val count: Int
        get() = activity.viewModel.documentTypes.size

    /**
     * The position must be inside the view model's list, whose size `count` reports.
     */
    override fun getDocumentType(position: Int) : DocumentType {
        return activity.viewModel.documentTypes[position]
    }

    override fun onDocumentTypeSelected(position: Int) {
        activity.viewModel.selectDocumentType(getDocumentType(position))
        activity.documentTypeBottomSheet.dismiss()
    }

}
