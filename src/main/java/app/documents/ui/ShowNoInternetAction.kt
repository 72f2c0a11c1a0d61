/*
 * Shows the fragment's error dialog with the no-internet message and no second argument.
 */
package app.documents.ui

import io.valretec.prodapp.R
import io.valretec.testapp.ui.main.home.documents.DocumentsFragment

/**
 * Shows the no internet connection error
 */
internal class ShowNoInternetAction(
    private val fragment: DocumentsFragment
) : () -> Unit {
    override fun invoke() {
        fragment.showErrorDialog(fragment.getString(R.string.error_internet_not_connect), null)
    }

}
