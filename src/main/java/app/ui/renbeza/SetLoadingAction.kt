/*
 * Answers any callback event by asking the view model to load documents with true; the event's
 * contents are not read.
 */
package app.ui.renbeza

import io.valretec.testapp.ui.main.home.documents.previous.PreviousDocumentsViewModel
import app.callbacks3.CallbackEvent

class SetLoadingAction(val viewModel: PreviousDocumentsViewModel) : (CallbackEvent) -> Unit {
    override fun invoke(event: CallbackEvent) {
        viewModel.loadDocuments(true)
    }
}
