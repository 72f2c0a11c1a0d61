/*
 * Flips the documents screen between two layouts. When true, it hides search, tabs and pager and
 * shows the offline label and the waiting list; false does the reverse.
 */
package app.documents.ui

import android.view.View
import io.valretec.testapp.ui.main.home.documents.DocumentsFragment

internal class ButtonsVisibilityHandler(
    private val fragment: DocumentsFragment
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        // Nothing changes while the fragment has no binding.
        fragment.binding?.let { binding ->
            binding.btnSearch.visibility = if (it) View.GONE else View.VISIBLE
            binding.tabDocumentPages.visibility = if (it) View.GONE else View.VISIBLE
            binding.pagerDocumentPages.visibility = if (it) View.GONE else View.VISIBLE
            binding.tvOfflineModeLabel.visibility = if (it) View.VISIBLE else View.GONE
            binding.rcvWaitingDocuments.visibility = if (it) View.VISIBLE else View.GONE
        }
    }
}
