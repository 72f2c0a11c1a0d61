/*
 * RecyclerView adapter that keeps no data of its own. The row count, each DocumentType and the
 * handling of a selection all come from the DocumentTypeListener, so the adapter only inflates
 * rows, shows each type's name and reports the position of a tapped row.
 */
package io.valretec.testapp.ui.create_document.bottom_sheet.document_types

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TextValueBinding as ItemDocumentTypeBinding
import io.valretec.core.data.model.document.DocumentType
import io.valretec.prodapp.R

class DocumentTypeAdapter(
    val adapterInterface: DocumentTypeListener
) : RecyclerView.Adapter<DocumentTypeAdapter.DocumentTypeViewHolder>() {
    override fun getItemCount(): Int {
        // The count is read from the listener on every call, so it must match the positions
        // getDocumentType accepts.
        return adapterInterface.count
    }

    inner class DocumentTypeViewHolder(val binding: ItemDocumentTypeBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                val position = absoluteAdapterPosition
                // A row being removed or laid out can report NO_POSITION; such taps are dropped
                // rather than sent as -1.
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                adapterInterface.onDocumentTypeSelected(position)
            }
        }
    }

    override fun onBindViewHolder(holder: DocumentTypeViewHolder, position: Int) {
        // The position runs from 0 up to count minus 1.
        val item = adapterInterface.getDocumentType(position)
        holder.binding.value = item.name
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): DocumentTypeViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = DataBindingUtil.inflate<ItemDocumentTypeBinding>(
            layoutInflater, R.layout.item_document_type, parent, false
        )
        return DocumentTypeViewHolder(view)
    }

    interface DocumentTypeListener {
        fun onDocumentTypeSelected(position: Int)

        val count: Int

        fun getDocumentType(position: Int): DocumentType
    }
}
