/*
 * Shows the documents held by dataUploadManager in a RecyclerView, with one of two row layouts
 * chosen by each document's state. getItemViewType turns the state into its ordinal, and
 * onCreateViewHolder maps it back: REQUEST and ERROR get the static FailedViewHolder, and every
 * other state gets the LoadingViewHolder, whose binding is built by hand. A bound loading row
 * observes the WorkInfo LiveData tagged with its document's file name through a FunctionObserver
 * around a WorkInfoHandler, and that observer is detached on rebind and on recycling. Removals and
 * error updates go through dataUploadManager, which receives the adapter's notify methods as
 * callbacks.
 */
package ui.documents.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CardDocumentBinding
import app.databinding.LoadingDocumentBinding
import app.documents.ui.TextClickListener
import documentlist.DocumentActions as FocusTargetNode
import app.scanner.ClickHandler
import io.tortavio.update_doc.DataUploadManager
import io.tortavio.update_doc.UploadWorkerManager
import io.valretec.core.data.model.document.Document
import io.valretec.core.data.model.document.DocumentState
import io.valretec.prodapp.R
import io.valretec.testapp.ui.main.home.documents.current.CurrentDocumentsFragment
import io.valretec.testapp.ui.main.home.documents.current.CurrentDocumentsViewModel
import ui.util.ThemeColors
import views.ViewFinder

/**
 * Every row is read from dataUploadManager on each call, so the manager's list is the only row
 * state here.
 */
class DocumentsAdapter(
    val uploadWorkerManager: UploadWorkerManager,
    val dataUploadManager: DataUploadManager
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        inner class LoadingViewHolder(val binding: LoadingDocumentBinding) :
            RecyclerView.ViewHolder(binding.root) {
            /**
             * Attached once when the holder is created, not at each bind, so the handler gets the
             * adapter and the holder rather than a document.
             */
            init {
                binding.btnCancel.setOnClickListener(
                    ClickHandler(
                        this@DocumentsAdapter,
                        this,
                        1
                    )
                )
            }

            /** Detaches the work observer registered at the last bind, if any. */
            var stopObserving: (() -> Unit)? = null
        }

    /**
     * Holder for documents in the request or error state; the whole card is clickable.
     */
        inner class FailedViewHolder(val binding: CardDocumentBinding) : RecyclerView.ViewHolder(binding.root) {
            /**
             * As with the loading row, the click listener is set once per holder and receives the
             * holder instead of a fixed document.
             */
            init {

                binding.root.setOnClickListener(
                    TextClickListener(this@DocumentsAdapter, this, 1)
                )
            }
        }

        var listener: FocusTargetNode? = null
        /**
         * Owner the loading rows observe their WorkInfo LiveData with. It is dereferenced with !!
         * at bind time, so it must be set before any loading row binds. The fragment property
         * reads and writes this same field, and its getter throws ClassCastException if the owner
         * is of another type.
         */
        var lifecycleOwner: LifecycleOwner? = null
        /**
         * Read by showErrors to publish whether rows remain, and by WorkInfoHandler to reload
         * after an upload finishes; while it is null, both steps are skipped.
         */
        var viewModel: CurrentDocumentsViewModel? = null
        /** The fragment showing the list: the lifecycle owner the loading rows observe with. */
        var fragment: CurrentDocumentsFragment?
            get() = lifecycleOwner as CurrentDocumentsFragment?
            set(value) { lifecycleOwner = value }

        /**
         * Rebinds every row from dataUploadManager's list, for instance once an upload sync ends.
         */
        fun refreshItems() = notifyDataSetChanged()

        /**
         * Detaches the row's WorkInfo observer when the view returns to the pool, so a pooled
         * holder stops reacting to an upload it no longer shows; the field is then cleared.
         */
        override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
            super.onViewRecycled(holder)
            if (holder is LoadingViewHolder) {
                holder.stopObserving?.invoke()
                holder.stopObserving = null
            }
        }

        /**
         * Positions index listDataUpload(), so this count has to match that list's size.
         */
        override fun getItemCount(): Int {
            return dataUploadManager.size()
        }

        /**
         * The view type is the state's ordinal, and onCreateViewHolder converts it back through
         * DocumentState.values(), so both sides follow the enum's declared order. Each list entry
         * must be a Document, or the cast throws.
         */
        override fun getItemViewType(position: Int): Int {
            val document = dataUploadManager.listDataUpload()[position] as Document
            return document.documentState.ordinal
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val document = dataUploadManager.listDataUpload()[position] as Document

            when (holder) {
                is LoadingViewHolder -> {

                    // A document number of 42 gives the suffix " #42"; with no number, the name
                    // stands alone.
                    var documentType = ""
                    if (document.documentNumber != null) {
                        documentType += " #${document.documentNumber}"
                    }

                    // Load 12 with stop Depot gives "12 - Depot", and load 12 without a stop gives
                    // "12". With no load the label stays empty, which hides the load line below.
                    var load = ""
                    if (document.loadNumber != null) {
                        load += if (document.stopName != null) {
                            "${document.loadNumber} - ${document.stopName}"
                        } else {
                            document.loadNumber
                        }
                    }

                    with(holder.binding) {
                        // A Waiting status uses the waiting colour and any other status the
                        // incomplete one. The background gets the colour resolved against the
                        // view's theme, while the foreground and the text get the raw resource
                        // colour.
                        val tintColor =
                            if (document.status == "Waiting") R.color.status_waiting else R.color.status_incomplete
                        val colorStroke = ThemeColors.resolveTintColor(tvStatus, tintColor)
                        val typedValue = ResourcesCompat.getColor(tvStatus.resources, tintColor, null)
                        tvStatus.background.setTint(colorStroke)
                        tvStatus.foreground.setTint(typedValue)
                        // Only Waiting and Failed are replaced by localized strings; any other
                        // status is shown as it arrives, and a null or blank one hides the badge
                        // below.
                        tvStatus.text = when (document.status) {
                            "Waiting" -> root.resources.getString(R.string.waiting)
                            "Failed" -> root.resources.getString(R.string.status_failed)
                            else -> document.status
                        }
                        tvStatus.setTextColor(typedValue)

                        tvStatus.visibility =
                            if (!document.status.isNullOrBlank()) View.VISIBLE else View.GONE
                        tvDocumentTypeAndNumber.text = "${document.documentName}$documentType"

                        val loadHash = "Load# $load"
                        tvLoadNumberAndStopName.text = loadHash
                        // Hidden when load is blank, as when the document has no load number; the
                        // text is still set to "Load# ".
                        tvLoadNumberAndStopName.visibility =
                            if (load != null && !load.isBlank()) View.VISIBLE else View.GONE
                        progressBar.progress = document.progress
                        // Uploads are tagged with the document's original file name, so this
                        // LiveData reports the work for this document's file.
                        val workInfos = uploadWorkerManager.getWorkInfosByTagLiveData(
                            document.fileOriginalName
                        )
                        // A reused holder still carries the observer from its previous bind.
                        // Removing it first keeps one observer per row; otherwise the old handler
                        // would keep updating this row for the earlier document.
                        holder.stopObserving?.invoke()
                        val observer = FunctionObserver(
                            WorkInfoHandler(
                                this@DocumentsAdapter,
                                holder,
                                document
                            )
                        )
                        // Observation follows lifecycleOwner, so updates stop once it is
                        // destroyed, even if the row is never recycled.
                        workInfos.observe(lifecycleOwner!!, observer)
                        // Kept so that the next bind and onViewRecycled can detach exactly this
                        // observer.
                        holder.stopObserving = { workInfos.removeObserver(observer) }
                        // Each bind of a document still in the IDE state starts its upload to the
                        // configured upload URL; binds in other states only observe.
                        if (document.documentState == DocumentState.IDE) {
                            val updateUrl = io.valretec.prodapp.ServerConfig.uploadUrl
                            uploadWorkerManager.uploadDocuments(
                                updateUrl,
                                document
                            )
                        }
                    }
                }
                is FailedViewHolder -> {
                    var documentType = ""
                    if (document.documentNumber != null) {
                        documentType += " #${document.documentNumber}"
                    }

                    var load = ""
                    if (document.loadNumber != null) {
                        load += if (document.stopName != null) {
                            "${document.loadNumber} - ${document.stopName}"
                        } else {
                            document.loadNumber
                        }
                    }

                    with(holder.binding) {
                        // Failed rows get no tint, and only Failed is localized; any other status
                        // text is shown unchanged.
                        tvStatus.text = when (document.status) {
                            "Failed" -> root.resources.getString(
                                R.string.status_failed
                            )
                            else -> document.status
                        }
                        tvDocumentTypeAndNumber.text =
                            "${document.documentName}$documentType"
                        tvLoadNumberAndStopName.text = stringLoad(load)
                        tvLoadNumberAndStopName.visibility =
                            if (load != null && !load.isBlank()) View.VISIBLE else View.GONE
                    }
                }
                else -> {
                    // onCreateViewHolder creates only the two holder types above, so no other
                    // holder should reach this point.
                    throw IllegalArgumentException("Invalid view holder")
                }
            }
        }
        /**
         * Prefixes the load label; for example, "12 - Depot" becomes "Load# 12 - Depot".
         */
        private fun stringLoad(load: String?) = "${"Load#"} $load"

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // Maps the ordinal from getItemViewType back to the state: REQUEST and ERROR use the
            // card layout, and every other state uses the loading layout.
            return when (DocumentState.values()[viewType]) {
                DocumentState.REQUEST, DocumentState.ERROR -> {
                    FailedViewHolder(CardDocumentBinding.inflate(inflater, parent))
                }
                else -> {
                    // The loading item binding is assembled by hand from its child views
                    val view = inflater.inflate(
                        R.layout.item_loading_document, parent, false
                    )
                    // The layout gets the parent for its layout params but is not attached, since
                    // the RecyclerView attaches rows itself. Each required child is then looked up
                    // in turn, and the first missing one throws a NullPointerException naming its
                    // resource.
                    val btnCancel = ViewFinder
                        .findChildViewById(R.id.btn_cancel, view) as AppCompatImageButton?
                    if (btnCancel == null) {
                        val resId = R.id.btn_cancel
                        throw NullPointerException("Missing required view with ID: "
                                .plus(view.getResources().getResourceName(resId))
                        )
                    } else {
                        val progressBar = ViewFinder
                            .findChildViewById(R.id.progress_bar, view) as ProgressBar?

                        if (progressBar == null) {
                            val resId = R.id.progress_bar
                            throw NullPointerException("Missing required view with ID: "
                                    .plus(view.getResources().getResourceName(resId))
                            )
                        } else {
                            val tvStatus =
                                ViewFinder.findChildViewById(R.id.tv_document_status, view) as AppCompatTextView?
                            if (tvStatus == null) {
                                val resId = R.id.tv_document_status
                                throw NullPointerException("Missing required view with ID: "
                                        .plus(view.getResources().getResourceName(resId))
                                )
                            } else {
                                val tvDocumentType = ViewFinder
                                    .findChildViewById(R.id.tv_document_type_and_number, view) as AppCompatTextView?
                                if (tvDocumentType == null) {
                                    val resId = R.id.tv_document_type_and_number
                                    throw NullPointerException("Missing required view with ID: "
                                            .plus(view.getResources().getResourceName(resId))
                                    )
                                } else {
                                    val tvLoadNumber = ViewFinder
                                        .findChildViewById(R.id.tv_load_number_and_stop_name, view) as AppCompatTextView?
                                    return if (tvLoadNumber == null) {
                                        val resId = R.id.tv_load_number_and_stop_name
                                        throw NullPointerException("Missing required view with ID: "
                                                .plus(view.getResources().getResourceName(resId)))
                                    } else {
                                        // The inflated root must be a CardView, or this cast
                                        // throws.
                                        LoadingViewHolder(LoadingDocumentBinding(view as CardView, btnCancel, progressBar, tvStatus, tvDocumentType, tvLoadNumber))
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        /**
         * Passes notifyItemRemoved and uploadWorkerManager::cancelUpload to dataUploadManager as
         * callbacks for it to invoke. DeleteDocumentAction and WorkInfoHandler both remove rows
         * through here.
         */
        fun removeDocument(document: Document) {
            dataUploadManager.remove(
                document,
                ::notifyItemRemoved,
                uploadWorkerManager::cancelUpload
            )
        }

        /**
         * Hands the failed documents and the error flag to dataUploadManager along with all four
         * notify methods as callbacks. Only after that call returns does it publish whether any
         * rows remain.
         */
        fun showErrors(listFailed: List<Document>, documentsErrorLoading: Boolean) {
            dataUploadManager.error(
                listFailed,
                documentsErrorLoading,
                ::notifyDataSetChanged,
                ::notifyItemChanged,
                ::notifyItemInserted,
                ::notifyItemRemoved
            )
            viewModel?.loadingLiveData?.value = dataUploadManager.isNotEmpty()
        }
    }
