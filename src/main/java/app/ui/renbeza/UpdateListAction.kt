/*
 * Submits the documents to the fragment's adapter and switches the screen between the list and the
 * empty-state image and label.
 */
package app.ui.renbeza

import android.view.View
import io.valretec.core.data.model.document.PreviousDocument
import io.valretec.testapp.ui.main.home.documents.previous.PreviousDocumentsFragment

class UpdateListAction(val fragment: PreviousDocumentsFragment) : (List<PreviousDocument>) -> Unit {
    override fun invoke(items: List<PreviousDocument>) {
        fragment.adapter.submitList(items)
        val binding = fragment.binding
        // An empty list hides the list and shows the no-document image and label. When binding is
        // null, these view updates are skipped, but the adapter still receives the list.
        binding?.rcvPreviousDocuments?.visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
        binding?.ivNoDocument?.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
        binding?.tvNoDocumentLabel?.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
    }
}
