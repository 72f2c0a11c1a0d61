/*
 * Loads document types and then opens the document-type sheet through the onLoaded callback.
 */
package app.createdocument

import io.valretec.testapp.ui.create_document.CreateDocumentActivity

class LoadDocumentTypesAction(
    private val activity: CreateDocumentActivity
) : () -> Unit {
    override fun invoke() {
        activity.viewModel.loadDocumentTypes(
            ShowDocumentTypeSheetAction(activity)
        )
    }
}
