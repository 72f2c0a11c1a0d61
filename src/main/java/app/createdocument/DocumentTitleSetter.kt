/*
 * Fills the create-document screen's note field with the given document name whenever it is
 * invoked.
 */
package app.createdocument

import io.valretec.testapp.ui.create_document.CreateDocumentActivity

internal class DocumentTitleSetter(

    private val activity: CreateDocumentActivity

): (String) -> Unit {

    override fun invoke(documentName: String) {
        activity.binding.edtDocumentNote.setText(documentName)
    }

}
