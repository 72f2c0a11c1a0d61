/*
 * Turns an Error into a dialog on the search fragment, choosing its text by error code, and
 * attaches an ErrorRecoveryAction that runs when the dialog is dismissed.
 */
package app.renbeza

import io.valretec.prodapp.R
import io.valretec.testapp.ui.main.search_document.SearchDocumentFragment

internal class ErrorDialogAction(
    private val fragment: SearchDocumentFragment
) : (io.valretec.core.data.model.Error) -> Unit {
    override fun invoke(error: io.valretec.core.data.model.Error) {
        val title: String?
        val content: String?

        if (error.errorCode == "UNABLE_TO_CONNECT") {
            // Only the connection error gets a title; every other code shows an untitled dialog.
            title = fragment.getString(R.string.title_no_internet_connection)
            content = fragment.getString(R.string.error_internet_not_connect)
        } else {
            title = null
            // COULD_NOT_FIND_FILE shows a localized string, and any other code shows the error's
            // own errorMessage unchanged.
            content = when (error.errorCode) {
                "COULD_NOT_FIND_FILE" -> fragment.getString(R.string.error_find_file_to_upload)
                else -> error.errorMessage
            }
        }

        fragment.showDialog(
            title = title,
            message = content!!,
            onDismiss = ErrorRecoveryAction(error, fragment)
        )
    }
}
