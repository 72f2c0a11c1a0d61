/*
 * Lists previous documents in a RecyclerView, choosing one of two card layouts by each document's
 * status. getItemViewType maps SUCCESS to view type 4 and ARCHIVE to 5. onCreateViewHolder then
 * inflates the matching binding and holder, and onBindViewHolder calls bind through BaseHolder.
 * ListAdapter uses DocumentDiffCallback to compute list changes, and card taps are forwarded to
 * the listener field.
 */
package document

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ArchivedDocumentHolder
import app.databinding.PreviousDocumentHolder
import io.valretec.core.data.model.document.PreviousDocument

/**
 * RecyclerView adapter for a list of items.
 */
class DocumentAdapter :
    ListAdapter<PreviousDocument,
            RecyclerView.ViewHolder>(DocumentDiffCallback()) {

    interface ClickListener {
        fun onDocumentClick(document: PreviousDocument?)
    }

    /**
     * Read when a card is tapped, not when it is bound, so setting it later still reaches cards
     * that are already bound.
     */
    var listener: ClickListener? = null

    /**
     * Abstract RecyclerView ViewHolder class for the document card items.
     */
    abstract class BaseHolder(
        view: View,
    ) : RecyclerView.ViewHolder(view) {

        /**
         * Bind [document] to the card view items.
         *
         * @param document The item to bind.
         */
        abstract fun bind(document: PreviousDocument?)
    }

    /**
     *
     *
     * @property binding The view binding of PreviousDocumentHolder.
     */
    inner class CaptureCardHolder(val binding: PreviousDocumentHolder) : BaseHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        override fun bind(d: PreviousDocument?) {
            // The title is the type name plus "#number" when the number is non-blank. For example,
            // type INVOICE with number 42 gives "INVOICE #42", while a blank number gives
            // "INVOICE" after trim.
            val document = "${d?.documentType?.name} ${
                d?.documentNumber?.takeIf { it.isNotBlank() }?.let { "#$it" } ?: ""
            }".trim()

            val load = d?.documentLoad?.loadNumber
            val stop = d?.documentStop?.stopName
            val time = d?.captureTime
            binding.apply {
                typeText.text = document

                // The row is hidden when the load number is null or blank. When shown, it reads
                // "Load# 17 - Depot", or "Load# 17" if the stop name is null.
                tvLoadNumberAndStopName.visibility = if (load.isNullOrBlank()) View.GONE else View.VISIBLE
                tvLoadNumberAndStopName.text = "Load# $load" + if (stop == null) "" else " - $stop"

                tvCaptureDocumentTime.visibility = if (time.isNullOrBlank()) View.GONE else View.VISIBLE
                tvCaptureDocumentTime.text = time

                // The listener is called only when the bound document is non-null.
                root.setOnClickListener {
                    d?.let { listener?.onDocumentClick(d) }
                }
            }
        }

    }

    /**
     *
     *
     * @property binding The view binding to use for the document holders.
     */
    inner class DocumentCardHolder(val binding: ArchivedDocumentHolder) : BaseHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        override fun bind(d: PreviousDocument?) {
            // Uses the same text rules as CaptureCardHolder; this layout differs only in showing
            // the time in tvCreatedTime.
            val document = "${d?.documentType?.name} ${
                d?.documentNumber?.takeIf { it.isNotBlank() }?.let { "#$it" } ?: ""
            }".trim()

            val load = d?.documentLoad?.loadNumber
            val stop = d?.documentStop?.stopName
            val time = d?.captureTime
            binding.apply {
                typeText.text = document

                tvLoadNumberAndStopName.visibility = if (load.isNullOrBlank()) View.GONE else View.VISIBLE
                tvLoadNumberAndStopName.text = "Load# $load" + if (stop == null) "" else " - $stop"

                tvCreatedTime.visibility = if (time.isNullOrBlank()) View.GONE else View.VISIBLE
                tvCreatedTime.text = time

                root.setOnClickListener {
                    d?.let { listener?.onDocumentClick(d) }
                }
            }
        }

    }

    override fun getItemViewType(position: Int): Int {
        val document = getItem(position)
        // uppercase() makes the match case-insensitive, so "archive" also gives 5. Any other
        // status throws, so every submitted document must carry one of these two.
        return when (document?.status?.uppercase()) {
            "SUCCESS" -> 4
            "ARCHIVE" -> 5
            else -> throw IllegalArgumentException("Unknown the document status - ${document?.status?.uppercase()}")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater: LayoutInflater = LayoutInflater.from(parent.context)

        // These numbers must match the ones returned by getItemViewType.
        return when (viewType) {
            4 -> {
                val binding =
                    PreviousDocumentHolder.inflate(layoutInflater, parent, false)
                CaptureCardHolder(binding)
            }

            5 -> {
                val binding =
                    ArchivedDocumentHolder.inflate(layoutInflater, parent, false)
                return DocumentCardHolder(binding)
            }

            else -> {
                throw IllegalArgumentException("Unknown the view type - $viewType")
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Both holders created above extend BaseHolder, so the cast holds for every holder this
        // adapter creates.
        val baseHolder = (holder as BaseHolder)
        baseHolder.bind(getItem(position))
    }

}
