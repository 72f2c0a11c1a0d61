/*
 * Ignores its Int argument and re-shows the fragment's error dialog. The dialog is dismissed and
 * shown again only if it is already showing.
 */
package app.documents.ui

import io.valretec.testapp.ui.main.home.documents.DocumentsFragment

internal class DialogRefreshHandler(
    private val fragment: DocumentsFragment
) : (Int) -> Unit {
    override fun invoke(it: Int) {
        if (fragment.errorDialog?.isShowing == true) {
            fragment.errorDialog?.dismiss()
            fragment.errorDialog?.show()
        }
    }
}
