/*
 * Calls the view model's retryUpload with false each time it is invoked.
 */
package ui.documents.list

import io.valretec.testapp.ui.main.home.documents.current.CurrentDocumentsFragment

class SetLoadingFalseLambda(private val fragment:CurrentDocumentsFragment) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.retryUpload(false)
    }
}
