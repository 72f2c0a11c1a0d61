/*
 * Shows a list of Document items in a RecyclerView and picks each row's layout from the item's
 * status. ListAdapter diffs each submitted list with the injected callback, such as
 * DocumentDiffCallback. getItemViewType then turns the status into a view-type code,
 * onCreateViewHolder builds the matching holder, and onBindViewHolder passes the item to that
 * holder's bind. Both holders fill the same title and time fields and send row clicks to the
 * shared listener, which is read at click time, so it can be set before or after lists are
 * submitted.
 */
package app.ui.document

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ArchivedDocumentHolder
import app.databinding.PreviousDocumentHolder
import app.document.Document
import app.document.DocumentStatus
import com.google.android.gms.internal.measurement.y0_2
import java.util.Locale

class DocumentAdapter(diffCallback: DiffUtil.ItemCallback<Document>) :
    ListAdapter<Document, DocumentAdapter.BaseDocumentViewHolder>(diffCallback) {

    /**
     * Left null, clicks do nothing; holders read it on each click instead of capturing it at bind
     * time.
     */
    var listener: OnDocumentClickListener? = null

    /**
     * Statuses that share a row style share a code: FAILED and REQUEST both give 3, and SUCCESS
     * and SHEET both give 4. Any other value throws, including a null item or a null status.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val status = getItem(position)?.status) {
            DocumentStatus.WAITING -> STOP_VIEW_TYPE
            DocumentStatus.PENDING -> PENDING_VIEW_TYPE
            DocumentStatus.FAILED,
            DocumentStatus.REQUEST,
            -> UNIQUE_VIEW_TYPE
            DocumentStatus.SUCCESS,
            DocumentStatus.SHEET,
            -> PREVIOUS_VIEW_TYPE
            DocumentStatus.ARCHIVE -> ARCHIVED_VIEW_TYPE
            else -> throw IllegalArgumentException("Unknown the document status - $status")
        }
    }

    /**
     * Binding goes to whichever holder subclass onCreateViewHolder built for this position's view
     * type.
     */
    override fun onBindViewHolder(holder: BaseDocumentViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseDocumentViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Only codes 4 and 5 produce a holder here; any other code reaches the throwing branch.
        val viewHolder: BaseDocumentViewHolder = when (viewType) {
            PREVIOUS_VIEW_TYPE -> {
                val binding = PreviousDocumentHolder.inflate(inflater, parent)
                PreviousDocumentViewHolder(binding)
            }
            ARCHIVED_VIEW_TYPE -> {
                val binding = ArchivedDocumentHolder.inflate(inflater, parent)
                ArchivedDocumentViewHolder(binding)
            }
            else -> {
                throw IllegalArgumentException("Unknown the view type - $viewType")
            }
        }
        return viewHolder
    }

    abstract class BaseDocumentViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * The Document is nullable, so every subclass reads its fields through safe calls.
         */
        abstract fun bind(order: Document?)
    }

    inner class PreviousDocumentViewHolder(
        private val binding: PreviousDocumentHolder
    ) : BaseDocumentViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        override fun bind(order: Document?) {
            // Example: type name Invoice with number 12 gives "Invoice #12". With a null number
            // the string is "Invoice " and the trim below drops the trailing space.
            val title = "${order?.type?.name} ${if (order?.number == null) "" else "#${order.number}"}"
            // Stays null when the document has no createdTime, which hides the time view below.
            val createdTime = order?.createdTime?.let { y0_2.H(it, Locale.US) }

            // Set again on every bind so a recycled view reports the item it now shows.
            binding.root.setOnClickListener {
                listener?.onClick(order)
            }

            binding.typeText.text = title.trim()

            // Always hidden; this holder never fills the load number and stop name.
            binding.tvLoadNumberAndStopName.visibility = View.GONE

            // isVisible false means GONE, so a null or blank time takes up no space in the row.
            binding.tvCaptureDocumentTime.isVisible = createdTime?.isNotBlank() == true
            binding.tvCaptureDocumentTime.text = createdTime
        }
    }

    /**
     * Follows the same binding steps as PreviousDocumentViewHolder but writes the time into
     * tvCreatedTime of the archived row layout.
     */
    inner class ArchivedDocumentViewHolder(
        private val binding: ArchivedDocumentHolder
    ) : BaseDocumentViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        override fun bind(order: Document?) {
            val title = "${order?.type?.name} ${if (order?.number == null) "" else "#${order.number}"}"
            val createdTime = order?.createdTime?.let { y0_2.H(it, Locale.US) }

            binding.root.setOnClickListener {
                listener?.onClick(order)
            }

            binding.typeText.text = title.trim()

            binding.tvLoadNumberAndStopName.visibility = View.GONE

            // A null or blank time hides the view rather than showing empty text.
            binding.tvCreatedTime.isVisible = createdTime?.isNotBlank() == true
            binding.tvCreatedTime.text = createdTime
        }
    }

    class DocumentDiffCallback : DiffUtil.ItemCallback<Document>() {
        override fun areItemsTheSame(oldItem: Document, newItem: Document): Boolean {
            // Identity is the id alone, so an item whose other fields change keeps its row and is
            // rebound rather than removed and re-added.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Document, newItem: Document): Boolean {
            // Relies on Document's equals; any difference it detects triggers a rebind of that
            // row.
            return oldItem == newItem
        }
    }

    interface OnDocumentClickListener {
        fun onClick(document: Document?)
    }

    /**
     * These codes are only compared for equality, so they must stay distinct, but their numeric
     * order carries no meaning.
     */
    companion object {
        private const val STOP_VIEW_TYPE = 1
        private const val PENDING_VIEW_TYPE = 2
        private const val PREVIOUS_VIEW_TYPE = 4
        private const val ARCHIVED_VIEW_TYPE = 5
        private const val UNIQUE_VIEW_TYPE = 3
    }
}
