/*
 * Passes the documents and the fragment's hasLoaded flag to the adapter's showErrors; a null list
 * or null hasLoaded throws at !!, and the catch only prints the exception.
 */
package ui.documents.list

import io.valretec.core.data.model.document.Document
import io.valretec.testapp.ui.main.home.documents.current.CurrentDocumentsFragment

class ShowDocumentsLambda(private val fragment:CurrentDocumentsFragment) : (List<*>?) -> Unit {

    override fun invoke(documents: List<*>?) {
        try {
            fragment.documentsAdapter.showErrors(documents!! as List<Document>, fragment.hasLoaded!!)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
