/*
 * Shows the fragment's loadDialog if one exists, ignoring the canComplete value.
 */
package ui.documents.list

import io.valretec.testapp.ui.main.home.documents.current.CurrentDocumentsFragment

class ShowDialogLambda(private val fragment:CurrentDocumentsFragment) : (Boolean) -> Unit {

    override fun invoke(canComplete: Boolean) {
        fragment.loadDialog?.show()
    }
}
