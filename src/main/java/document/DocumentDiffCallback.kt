package document

import androidx.recyclerview.widget.DiffUtil
import io.valretec.core.data.model.document.PreviousDocument

/**
 * Diff related update mechanism driven based on the difference calculated
 * between the old and new data sets using DiffUtil.
 */
class DocumentDiffCallback : DiffUtil.ItemCallback<PreviousDocument>() {

    /**
     * @param oldItem The previous document.
     * @param newItem The new document.
     * @return Boolean True if the documents are equal.
     */
    override fun areContentsTheSame(oldItem: PreviousDocument, newItem: PreviousDocument): Boolean = oldItem == newItem

    /**
     * @param oldItem The previous item in the list.
     * @param newItem The new item in the list.
     * @return Boolean True if the items have the same id.
     */
    override fun areItemsTheSame(
        oldItem: PreviousDocument,
        newItem: PreviousDocument
    ): Boolean = oldItem.documentID == newItem.documentID

}
