/*
 * Submits each new list to the search helper and toggles two views in opposite directions: an
 * empty list hides the RecyclerView and shows the no-result text, and any non-empty list does the
 * reverse.
 */
package app.renbeza

import android.view.View
import io.valretec.core.data.model.document.PreviousDocument
import io.valretec.testapp.ui.main.search_document.SearchDocumentFragment

/**
 * Shows the document list, or the no-result text when the list is empty.
 */
class DocumentListObserver(
    private val fragment: SearchDocumentFragment
) : (List<PreviousDocument>) -> Unit {

    override fun invoke(list: List<PreviousDocument>) {
        fragment.searchHelper.submitList(list)

        fragment.binding.rcvDocuments.visibility =
            if (list.isEmpty())
                View.GONE
            else
                View.VISIBLE

        fragment.binding.tvNoResultFound.visibility =
            if (list.isNotEmpty())
                View.GONE
            else
                View.VISIBLE
    }
}
