package app.documents.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LoadingDocumentBinding
import io.valretec.core.data.model.document.Document
import io.valretec.prodapp.R

/**
 * The documents waiting on the device to be sent (item_loading_document rows). The cancel button
 * hands the row's document to [clickHandler]; nothing happens while it is null.
 */
class DocumentsAdapter : ListAdapter<Document, DocumentsAdapter.WaitingDocumentHolder>(DiffCallback) {

    var clickHandler: ((Document) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WaitingDocumentHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_loading_document, parent, false)
        return WaitingDocumentHolder(
            LoadingDocumentBinding(
                view as CardView,
                view.findViewById<AppCompatImageButton>(R.id.btn_cancel),
                view.findViewById<ProgressBar>(R.id.progress_bar),
                view.findViewById<AppCompatTextView>(R.id.tv_document_status),
                view.findViewById<AppCompatTextView>(R.id.tv_document_type_and_number),
                view.findViewById<AppCompatTextView>(R.id.tv_load_number_and_stop_name)
            )
        )
    }

    override fun onBindViewHolder(holder: WaitingDocumentHolder, position: Int) {
        val document = getItem(position)
        with(holder.binding) {
            // "Invoice" with number 12 shows "Invoice #12".
            val number = document.documentNumber?.let { " #$it" }.orEmpty()
            tvDocumentTypeAndNumber.text = "${document.documentName}$number"
            // "<load> - <stop>", or the load number alone; no load number hides the row.
            val load = document.loadNumber?.let { loadNumber ->
                document.stopName?.let { "$loadNumber - $it" } ?: loadNumber
            }
            tvLoadNumberAndStopName.text = "Load# $load"
            tvLoadNumberAndStopName.visibility = if (load.isNullOrBlank()) View.GONE else View.VISIBLE
            tvStatus.text = root.resources.getString(R.string.waiting)
            // Waiting documents are not being sent, so no progress shows.
            progressBar.visibility = View.GONE
            btnCancel.setOnClickListener {
                val adapterPosition = holder.bindingAdapterPosition
                if (adapterPosition != RecyclerView.NO_POSITION) clickHandler?.invoke(getItem(adapterPosition))
            }
        }
    }

    class WaitingDocumentHolder(val binding: LoadingDocumentBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Waiting documents are told apart by their file name, which is also the key they are stored
     * (and deleted) under.
     */
    private object DiffCallback : DiffUtil.ItemCallback<Document>() {
        override fun areItemsTheSame(oldItem: Document, newItem: Document): Boolean =
            oldItem.fileOriginalName == newItem.fileOriginalName

        override fun areContentsTheSame(oldItem: Document, newItem: Document): Boolean =
            oldItem == newItem
    }
}
