/*
 * Stamps the document date with the current time, then either uploads or first loads the requested
 * document, depending on number validity and mode.
 */
package app.createdocument

import io.valretec.testapp.ui.create_document.CreateDocumentActivity
import java.util.Calendar

class SaveDocumentAction2(
    private val activity: CreateDocumentActivity) : () -> Unit {

    override fun invoke() {
        val viewModel = activity.viewModel
        viewModel.documentDate = Calendar.getInstance().time

        // A null flag counts as not valid, because only an exact true starts the upload.
        if (activity.binding.documentNumberValid == true) {
            activity.startUpload(null)
        }
        else {
            // Document Number not valid
            if (!viewModel.loadDocumentsOnly) {
                activity.loadRequestedDocument()
            }
            else {
                if (viewModel.loadIdOverride != null) activity.loadRequestedDocument()
                else activity.startUpload(null)
            }
        }
    }
}
