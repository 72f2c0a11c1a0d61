/*
 * Refreshes the view model when the bottom sheet is being shown; a false flag does nothing.
 */
package app.loaddetails.work

import io.valretec.testapp.ui.main.loaddetails.LoadDetailsViewModel

class ViewModelToggleAction(private val viewModel: LoadDetailsViewModel) : suspend (Boolean) -> Unit {
    override suspend fun invoke(showBottomSheet: Boolean) {
        if (showBottomSheet) {
            viewModel.refresh()
        }
    }
}
