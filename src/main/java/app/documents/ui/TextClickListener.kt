package app.documents.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import io.valretec.core.data.model.document.Document
import io.valretec.core.data.model.document.DocumentState
import ui.documents.list.DocumentsAdapter

/**
 * The tap on a requested or failed document's card: a requested document opens the submit sheet,
 * any other the re-upload or delete sheet. Nothing happens while the adapter has no listener.
 * [kind] tells this card's listener from the adapter's other ones; only the card uses this class.
 */
class TextClickListener(
    private val adapter: DocumentsAdapter,
    private val holder: DocumentsAdapter.FailedViewHolder,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        val listener = adapter.listener ?: return
        val position = holder.bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION) return
        // The holder's position indexes the upload manager's list, as onBindViewHolder reads it.
        val document = adapter.dataUploadManager.listDataUpload()[position] as Document
        if (document.documentState == DocumentState.REQUEST) {
            listener.showSubmitSheet(document)
        } else {
            listener.showConfirmSheet(document)
        }
    }
}
