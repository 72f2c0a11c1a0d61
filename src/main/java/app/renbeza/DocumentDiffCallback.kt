/*
 * Two entries are the same document when their documentIDs match; the row is rebound unless the
 * old and new objects compare equal with equals.
 */
package app.renbeza

import androidx.recyclerview.widget.DiffUtil
import io.valretec.core.data.model.document.PreviousDocument

/**
 * DiffUtil callback for previous documents
 */
class DocumentDiffCallback : DiffUtil.ItemCallback<PreviousDocument>() {

    override fun areItemsTheSame(oldItem: PreviousDocument, newItem: PreviousDocument): Boolean {
        return oldItem.documentID == newItem.documentID
    }

    override fun areContentsTheSame(oldItem: PreviousDocument, newItem: PreviousDocument): Boolean {
        return oldItem == newItem
    }
}
