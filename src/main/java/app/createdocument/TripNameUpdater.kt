/*
 * Writes the observed trip name into edtLoadNumber. When a loadIdOverride exists and the name is
 * non-blank, it disables that field and clears its load-number validity flag.
 */
package app.createdocument

import io.valretec.testapp.ui.create_document.CreateDocumentActivity

class TripNameUpdater(
    private val activity: CreateDocumentActivity,
    private val viewModel: CreateDocumentViewModel) : Function1<String?, Unit> {

    override fun invoke(tripName: String?) {
        activity.binding.apply {
            edtLoadNumber.setText(tripName)
            if (viewModel.loadIdOverride != null &&
                tripName != null && !tripName.isBlank()) {

                edtLoadNumber.isEnabled = false
                setLoadNumberValid(false)
            }
        }
    }
}
