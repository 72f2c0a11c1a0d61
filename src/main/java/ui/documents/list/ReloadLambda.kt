/*
 * On every CallbackEvent, whatever it holds, makes the fragment's view model load the documents
 * again.
 */
package ui.documents.list

import app.callbacks3.CallbackEvent
import io.valretec.testapp.ui.main.home.documents.current.CurrentDocumentsFragment

class ReloadLambda(private val fragment:CurrentDocumentsFragment) : (CallbackEvent) -> Unit {

    override fun invoke(event: CallbackEvent) {
        fragment.viewModel.loadDocuments()
    }
}
