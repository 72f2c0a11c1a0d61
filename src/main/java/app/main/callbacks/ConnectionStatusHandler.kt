/*
 * Reacts to connectivity changes by refreshing the unsent-document badge unless the documents tab
 * is open, then uploading waiting documents when online or showing the no-internet dialog when
 * offline.
 */
package app.main.callbacks

import io.valretec.prodapp.R
import io.valretec.testapp.ui.main.MainActivity

class ConnectionStatusHandler(private val activity: MainActivity) : (Boolean) -> Unit {
    override fun invoke(isOnline: Boolean) {
        // Holds the inverse of the connectivity flag, so true means offline.
        activity.locationEnabledData.value = !isOnline

        // While the documents tab is selected, the badge is not refreshed here.
        if (activity.binding.navigation.selectedItemId != R.id.fragment_documents) {


            // A failed count is ignored; the badge keeps its last value.
            activity.viewModel.documentRepository.fetchLoadDocuments(
                DocumentCountConsumer(activity.viewModel)
            ) {}
        }

        if (isOnline) {
            activity.messageDialog.dismiss()
            activity.viewModel.uploadManager.uploadWaitingDocuments(
                io.valretec.prodapp.ServerConfig.uploadUrl,
                DocumentSelectHandler(activity),
                ErrorReporter(activity.viewModel)
            )

        } else {
            activity.showNoInternetDialog()
        }
    }
}
