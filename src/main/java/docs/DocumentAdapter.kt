/*
 * Shows a list of Document2 items in a RecyclerView, choosing each row's layout from the
 * document's status. getItemViewType maps the status to a view-type code, onCreateViewHolder
 * inflates the matching binding into a holder, and onBindViewHolder passes the item to that
 * holder's bind. Both holders fill a type-and-number label and a created-time label. They send row
 * clicks through the adapter's shared listener field, so setting the listener later also affects
 * rows already bound. List changes are diffed with the ItemCallback given to the constructor.
 */
package docs

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ArchivedDocumentHolder
import app.databinding.PreviousDocumentHolder
import app.document.Document2
import app.document.DocumentStatus
import com.google.android.gms.internal.measurement.y0_2
import java.util.Locale

class DocumentAdapter(differ: DiffUtil.ItemCallback<Document2>) : ListAdapter<Document2, RecyclerView.ViewHolder>(differ) {
    
    /**
     * Each click handler reads this field when the click happens, so it can be set or replaced
     * after binding; while it is null, clicks do nothing.
     */
    var listener: OnItemClickListener? = null
    
    /**
     * Several statuses share one code: FAILED and REQUEST both give NUMBER_TIME, and SUCCESS and
     * SHEET both give CAPTURE_TIME. A null status or any status not listed here throws.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)?.status) {
            DocumentStatus.WAITING -> SYNC_TIME
            DocumentStatus.PENDING -> PLACED_TIME
            DocumentStatus.FAILED, DocumentStatus.REQUEST -> NUMBER_TIME
            DocumentStatus.SUCCESS, DocumentStatus.SHEET -> CAPTURE_TIME
            DocumentStatus.ARCHIVE -> CREATED_TIME
            else -> throw IllegalArgumentException("Unknown the document status - ${getItem(position)?.status}")
        }
    }
    
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only returns subclasses of DocumentViewHolder.
        with(holder as DocumentViewHolder) { bind(getItem(position)) }
    }
    
    /**
     * itemType is a code from getItemViewType: CAPTURE_TIME rows use the PreviousDocumentHolder
     * layout, and CREATED_TIME (ARCHIVE) rows use the ArchivedDocumentHolder layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, itemType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (itemType) {
            CAPTURE_TIME -> CaptureTimeHolder(this, PreviousDocumentHolder.inflate(inflater, parent))
            CREATED_TIME -> CreatedTimeHolder(this, ArchivedDocumentHolder.inflate(inflater, parent))
            else -> throw IllegalArgumentException("Unknown the view type - $itemType")
        }
    }
    
    /**
     * Declared as a fun interface so a Kotlin lambda can be assigned to listener.
     */
    fun interface OnItemClickListener {
        fun onItemClick(document: Document2?)
    }
    
    /**
     * RecyclerView only needs these view-type codes to be distinct from each other.
     */
    private companion object {
        const val SYNC_TIME = 1
        const val PLACED_TIME = 2
        const val NUMBER_TIME = 3
        const val CAPTURE_TIME = 4
        const val CREATED_TIME = 5
    }
    
    abstract class DocumentViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(document: Document2?)
    }
    
    /**
     * Binds rows whose status is SUCCESS or SHEET.
     */
    class CaptureTimeHolder(
        private val adapter: DocumentAdapter,
        private val binding: PreviousDocumentHolder,
    ) : DocumentViewHolder(binding.root) {
        
        @SuppressLint("SetTextI18n")
        override fun bind(document: Document2?) {
            // For type name INVOICE and number 42 this gives "INVOICE #42"; with no number, trim
            // removes the trailing space and leaves "INVOICE".
            val typeNumber = "${document?.type?.name} ${document?.number?.let { "#$it" } ?: ""}".trim()
            val createdTime = document?.createdTime?.let { y0_2.H(it, Locale.US) }
            binding.typeText.text = typeNumber
            binding.tvLoadNumberAndStopName.visibility = View.GONE
            // The time view is hidden when the document has no createdTime or when y0_2.H returns
            // null or blank text.
            binding.tvCaptureDocumentTime.visibility = if (!createdTime.isNullOrBlank()) View.VISIBLE else View.GONE
            binding.tvCaptureDocumentTime.text = createdTime
            // The click listener is set again on every bind, so a recycled row never reports the
            // document it showed before.
            binding.root.setOnClickListener { adapter.listener?.onItemClick(document) }
        }
    }
    
    /**
     * Binds ARCHIVE rows with the same steps as CaptureTimeHolder, writing the time into
     * tvCreatedTime of the archived layout.
     */
    class CreatedTimeHolder(
        private val adapter: DocumentAdapter,
        private val binding: ArchivedDocumentHolder,
    ) : DocumentViewHolder(binding.root) {
        
        @SuppressLint("SetTextI18n")
        override fun bind(document: Document2?) {
            val typeNumber = "${document?.type?.name} ${document?.number?.let { "#$it" } ?: ""}".trim()
            val createdTime = document?.createdTime?.let { y0_2.H(it, Locale.US) }
            binding.typeText.text = typeNumber
            binding.tvLoadNumberAndStopName.visibility = View.GONE
            binding.tvCreatedTime.visibility = if (!createdTime.isNullOrBlank()) View.VISIBLE else View.GONE
            binding.tvCreatedTime.text = createdTime
            binding.root.setOnClickListener { adapter.listener?.onItemClick(document) }
        }
    }
    
    class DiffCallback : DiffUtil.ItemCallback<Document2>() {
        
        override fun areItemsTheSame(oldItem: Document2, newItem: Document2): Boolean {
            return oldItem == newItem
        }
        
        override fun areContentsTheSame(oldItem: Document2, newItem: Document2): Boolean {
            return oldItem.id == newItem.id
        }
        
    }
}
