/*
 * Shows previous documents in a RecyclerView with two row layouts chosen by status: card rows for
 * "Request", "Archive" and "Failed", and text rows for "Success". ListAdapter holds the list and
 * diffs it with DocumentDiffCallback. Binding reads the item at the position, builds a page suffix
 * and a load/stop label, then fills the row. Both holder types forward taps to onDocumentClick.
 */
package app.renbeza

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CardDocumentBinding
import app.databinding.PreviousDocumentHolder
import io.valretec.core.data.model.document.PreviousDocument
import io.valretec.prodapp.R
import ui.util.ThemeColors

class PreviousDocumentAdapter :
    ListAdapter<PreviousDocument, RecyclerView.ViewHolder>(DocumentDiffCallback()) {

    /**
     * Set by the owner; while it is null, taps on rows are ignored.
     */
    var onDocumentClick: ((PreviousDocument) -> Unit)? = null

    companion object {
        private const val TYPE_CARD = 0
        private const val TYPE_TEXT = 1
    }

    /**
     * Any status outside the four known strings throws, so every submitted item must carry one of
     * them.
     */
    override fun getItemViewType(position: Int): Int {
        val document = currentList[position]
        return when (document.status) {
            "Request", "Archive" -> TYPE_CARD
            "Failed" -> TYPE_CARD
            "Success" -> TYPE_TEXT
            else -> throw IllegalArgumentException("Invalid document status")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val document = currentList[position]
        // A documentNumber of 3 gives " #3"; a null number gives an empty suffix.
        val pageNumber = document.documentNumber?.let { " #$it" }.orEmpty()
        val stopName = document.loadAndStop()

        when (holder) {
            is DocumentCardHolder -> holder.binding.bindCard(document, stopName, pageNumber)

            // Success
            is DocumentTextHolder -> holder.binding.bindText(document, stopName, pageNumber)
        }
    }

    /**
     * Builds the load label. A top-level loadNumber is used only when the nested load has none. A
     * nested load number "42" with stop "Dock A" gives "42 - Dock A", and without a stop name just
     * "42". With neither number the result is null.
     */
    private fun PreviousDocument.loadAndStop(): String? =
        when {
            this.loadNumber != null && this.documentLoad?.loadNumber == null -> this.loadNumber

            this.documentLoad?.loadNumber != null -> {
                val load   = this.documentLoad!!
                val stop   = this.documentStop
                if (stop?.stopName != null)
                    "${load.loadNumber} - ${stop.stopName}"
                else
                    "${load.loadNumber}"
            }

            else -> null
        }

    private fun CardDocumentBinding.bindCard(
        document: PreviousDocument,
        stopNumber: String?,
        pageNumber: String = ""
    ) {
        with(document) {
            // Only "Archive" gets the waiting color; "Failed", "Request" and any other status use
            // the incomplete color.
            val statusColorId = when (status) {
                "Archive" -> R.color.status_waiting
                else -> R.color.status_incomplete
            }
            // The same color resource is resolved twice: once through ThemeColors for the badge
            // tint and once directly for the text.
            val statusColor = ThemeColors.resolveTintColor(root, statusColorId)
            val textColor = ResourcesCompat.getColor(root.resources, statusColorId, null)
            // Archive and Failed show localized labels; other statuses show the raw status string.
            statusText.text = when (status) {
                "Archive" -> root.resources.getString(R.string.status_archived)
                "Failed" -> root.resources.getString(R.string.status_failed)
                else -> status
            }
            statusText.backgroundTintList = ColorStateList.valueOf(statusColor)
            statusText.foregroundTintList = ColorStateList.valueOf(textColor)
            statusText.setTextColor(textColor)
            typeText.text = "${documentType.name}$pageNumber"
            tvLoadNumberAndStopName.text = "Load# $stopNumber"
            // A null label would render as "Load# null", so the view is hidden whenever the label
            // is null or blank.
            tvLoadNumberAndStopName.visibility =
                if (stopNumber.isNullOrBlank()) View.GONE else View.VISIBLE
            // Cards show the capture time only for archived documents.
            if (status == "Archive") {
                tvCaptureDocumentTime.visibility = View.VISIBLE
                tvCaptureDocumentTime.text = captureTime
            } else tvCaptureDocumentTime.visibility = View.GONE
        }
    }

    private fun PreviousDocumentHolder.bindText(
        document: PreviousDocument,
        stopNumber: String?,
        pageNumber: String = ""
    ) {
        with(document) {
            typeText.text = "${documentType.name}$pageNumber"
            stopText.text = "Load# $stopNumber"
            stopText.visibility =
                if (stopNumber.isNullOrBlank()) View.GONE else View.VISIBLE
            createdTimeText.text = captureTime
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {

            TYPE_CARD -> DocumentCardHolder(
                CardDocumentBinding.inflate(LayoutInflater.from(parent.context), parent)
            )

            TYPE_TEXT -> DocumentTextHolder(
                PreviousDocumentHolder.inflate(LayoutInflater.from(parent.context), parent)
            )

            else -> throw IllegalArgumentException("Invalid view type")
        }

    inner class DocumentCardHolder(
        val binding: CardDocumentBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                // The position is read at tap time, not at bind time, so it follows list changes;
                // NO_POSITION means the holder has no current position and the tap is dropped.
                val pos = bindingAdapterPosition
                if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
                onDocumentClick?.invoke(currentList[pos])
            }
        }
    }

    inner class DocumentTextHolder(
        val binding: PreviousDocumentHolder
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                val pos = bindingAdapterPosition
                if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
                onDocumentClick?.invoke(currentList[pos])
            }
        }
    }
}
