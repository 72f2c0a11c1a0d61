/*
 * Shows a new ConfirmDialog built on the fragment's context on each invocation.
 */
package app.renbeza

import app.dialogs.ConfirmDialog
import io.valretec.testapp.ui.main.search_document.SearchDocumentFragment

/**
 * Displays a confirmation dialog
 */
class ShowErrorDialogAction(
    private val fragment: SearchDocumentFragment
) : (Boolean) -> Unit {

    override fun invoke(complete: Boolean) {
        ConfirmDialog(fragment.requireContext()).show()
    }
}
