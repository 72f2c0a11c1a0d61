/*
 * Removes the given document from the fragment's documents adapter; a null document throws
 * NullPointerException at the !! assertion.
 */
package ui.documents.list

import io.valretec.core.data.model.document.Document
import io.valretec.testapp.ui.main.home.documents.current.CurrentDocumentsFragment

class OpenDocumentLambda(private val fragment:CurrentDocumentsFragment) : (Document?) -> Unit {

    override fun invoke(doc: Document?) {
        fragment.documentsAdapter.removeDocument(doc!!)
    }
}
