/*
 * Writes the observed document number into edtDocumentNumber. When a loadIdOverride exists and the
 * number is non-blank, the field is disabled, so a requested document's number stays as loaded.
 */
package app.createdocument

import io.valretec.testapp.ui.create_document.CreateDocumentActivity

class LoadNumberUpdater(
    private val activity: CreateDocumentActivity,
    private val viewModel: CreateDocumentViewModel) : Function1<String?, Unit> {

    override fun invoke(documentNumber: String?) {
        activity.binding.apply {
            edtDocumentNumber.setText(documentNumber)
            if (viewModel.loadIdOverride != null &&
                documentNumber != null && !documentNumber.isBlank()) {

                edtDocumentNumber.isEnabled = false
                setNoteValid(false)
            }
        }
    }
}
