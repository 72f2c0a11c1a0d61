/*
 * Calls the view model's retryUpload with true each time it is invoked.
 */
package ui.documents.list

import io.valretec.testapp.ui.main.home.documents.current.CurrentDocumentsFragment

class SetLoadingTrueLambda(private val fragment:CurrentDocumentsFragment) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.retryUpload(true)
    }
}
