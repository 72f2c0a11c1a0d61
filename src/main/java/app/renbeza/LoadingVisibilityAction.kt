package app.renbeza

import android.view.View
import app.databinding.DocumentListBinding
import io.valretec.testapp.ui.main.search_document.SearchDocumentFragment

internal class LoadingVisibilityAction(
    private val fragment: SearchDocumentFragment
) : (Boolean) -> Unit {
    override fun invoke(isLoading: Boolean) {
        with (fragment.binding as DocumentListBinding) {
            // The list and the empty-state text are hidden while loading, so only the spinner
            // may show.
            if (isLoading) {
                rcvDocuments.visibility = View.GONE
                tvNoResultFound.visibility = View.GONE
            }
            progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
        }
    }
}
