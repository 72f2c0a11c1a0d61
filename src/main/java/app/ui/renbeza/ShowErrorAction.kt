/*
 * Forwards an error to the enclosing DocumentsFragment for display. The call throws if the
 * previous-documents fragment has no parent fragment, or if its parent is of any other type.
 */
package app.ui.renbeza

import io.valretec.core.data.model.Error
import io.valretec.testapp.ui.main.home.documents.DocumentsFragment
import io.valretec.testapp.ui.main.home.documents.previous.PreviousDocumentsFragment

class ShowErrorAction(val fragment: PreviousDocumentsFragment) : (Error) -> Unit {
    override fun invoke(error: Error) {
        val parent = fragment.requireParentFragment() as DocumentsFragment
        parent.showError(error)
    }
}
