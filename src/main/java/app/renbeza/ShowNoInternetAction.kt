package app.renbeza

import io.valretec.prodapp.R
import io.valretec.testapp.ui.main.search_document.SearchDocumentFragment

/**
 * Displays a dialog indicating that the device has no internet connectivity
 */
class ShowNoInternetAction(
    private val fragment: SearchDocumentFragment
) : () -> Unit {

    override fun invoke() {
        val title = fragment.getString(R.string.title_no_internet_connection)
        val message = fragment.getString(R.string.error_internet_not_connect)
        // Shows the no-connection title and message, with null as the third argument.
        fragment.showDialog(title, message, null)
    }
}
