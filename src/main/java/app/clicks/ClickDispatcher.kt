/*
 * Routes a row click from one of four list adapters to that adapter's callback, with kind choosing
 * how owner and payload are cast. Kinds 0, 1 and 2 select the document-type, loads and document
 * adapters, and any other kind falls to the previous-document adapter. Owner and payload must
 * match the kind's types, or the cast throws ClassCastException on click.
 */
package app.clicks

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.document.Document2
import app.loads.LoadsAdapter
import app.renbeza.PreviousDocumentAdapter
import app.tasks.status.Load
import docs.DocumentAdapter
import io.valretec.testapp.ui.create_document.bottom_sheet.document_types.DocumentTypeAdapter

class ClickDispatcher(
    private val owner: RecyclerView.Adapter<*>,
    private val payload: Any,
    private val kind: Int,
): View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            ZERO -> {
                val adapter = owner as DocumentTypeAdapter
                val holder = payload as DocumentTypeAdapter.DocumentTypeViewHolder
                // The position is read at click time, so it reflects moves made after the row was
                // bound.
                val position = holder.bindingAdapterPosition
                adapter.adapterInterface.onDocumentTypeSelected(position)
            }

            ONE -> {
                val adapter = owner as LoadsAdapter
                val data = payload as Load
                // With a null listener the click does nothing; the same holds for the document
                // adapter below.
                adapter.listener?.onItemClick(data)
            }

            TWO -> {
                val adapter = owner as DocumentAdapter
                val item = payload as Document2
                adapter.listener?.onItemClick(item)
            }

            else -> {
                val adapter = owner as PreviousDocumentAdapter
                val card = payload as PreviousDocumentAdapter.DocumentCardHolder
                // Without a document callback the click is ignored and no position is looked up.
                val click = adapter.onDocumentClick
                if (
                    click != null
                ) {
                    val position = card.bindingAdapterPosition
                    // A position outside adapter.currentList throws here.
                    val doc = adapter.currentList[position]
                    click(doc)
                }
            }
        }
    }

    private companion object {
        const val ZERO = 0
        const val ONE = 1
        const val TWO = 2
    }
}
