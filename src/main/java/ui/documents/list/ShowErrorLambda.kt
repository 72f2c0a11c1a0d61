/*
 * Sends the error to the parent DocumentsFragment's showError; a null error, a missing parent or a
 * parent of another type throws.
 */
package ui.documents.list

import io.valretec.core.data.model.Error
import io.valretec.testapp.ui.main.home.documents.DocumentsFragment
import io.valretec.testapp.ui.main.home.documents.current.CurrentDocumentsFragment

class ShowErrorLambda(private val fragment:CurrentDocumentsFragment) : (Error?) -> Unit {

    override fun invoke(error: Error?) {
        (fragment.requireParentFragment() as DocumentsFragment).showError(error!!)
    }
}
