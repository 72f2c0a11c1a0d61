/*
 * Pushes each new document list to the fragment's adapter. The adapter compares it with the list
 * it currently shows.
 */
package app.documents.ui

import io.valretec.core.data.model.document.Document
import io.valretec.testapp.ui.main.home.documents.DocumentsFragment

internal class DocumentsListHandler(
    private val fragment: DocumentsFragment
) : (List<Document>) -> Unit {
    override fun invoke(it: List<Document>) {
            fragment.adapter.submitList(it)
    }
}
