/*
 * Lists previous documents in a RecyclerView inside a NestedScrollView and requests more documents
 * when the user scrolls to the bottom. onCreateView inflates the layout and binds its views by
 * hand, throwing if any required view is missing. onViewCreated then attaches the scroll listener,
 * the click handler and the observers for PreviousDocumentsViewModel before making the first
 * request. onResume combines the parent DocumentsFragment's showingPrevious flag with the view
 * model's loading flag to decide whether to reload from scratch. List updates, paging progress and
 * errors are applied by action objects that receive this fragment.
 */
package io.valretec.testapp.ui.main.home.documents.previous

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView

import dagger.hilt.android.AndroidEntryPoint

import app.ui.renbeza.PreviousDocumentClickHandler
import app.ui.renbeza.SetLoadingAction
import app.ui.renbeza.ShowErrorAction
import app.ui.renbeza.ToggleProgressAction
import app.ui.renbeza.UpdateListAction

import document.DocumentAdapter

import androidx.viewbinding.ViewBindings

import io.valretec.prodapp.R
import io.valretec.testapp.MVVMApplication
import io.valretec.testapp.ui.main.home.documents.DocumentsFragment

import viewbinding.CardDocumentBinding

@AndroidEntryPoint
class PreviousDocumentsFragment : Hilt_PreviousDocumentsFragment() {

    private val viewModel: PreviousDocumentsViewModel by viewModels()
    var binding: CardDocumentBinding? = null
    /**
     * Created with the fragment rather than its view, so the same adapter is reattached each time
     * onCreateView runs.
     */
    val adapter = DocumentAdapter()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val inf = inflater.inflate(R.layout.fragment_previous_documents, container, false)
        // Id of the view being looked up, reported if it is missing
        var missingId = R.id.iv_no_document
        val ivNoDocument = ViewBindings.findChildViewById(inf, R.id.iv_no_document) as AppCompatImageView?
        if (ivNoDocument != null) {
            missingId = R.id.nested_scroll
            val nestedScroll = ViewBindings.findChildViewById(inf, R.id.nested_scroll) as NestedScrollView?
            if (nestedScroll != null) {
                missingId = R.id.progress_bar
                val progressBar = ViewBindings.findChildViewById(inf, R.id.progress_bar) as ProgressBar?
                if (progressBar != null) {
                    missingId = R.id.rcv_previous_documents
                    val rcvPreviousDocuments = ViewBindings.findChildViewById(inf, R.id.rcv_previous_documents) as RecyclerView?
                    if (rcvPreviousDocuments != null) {
                        missingId = R.id.tv_no_document_label
                        val tvNoDocumentLabel = ViewBindings.findChildViewById(inf, R.id.tv_no_document_label) as AppCompatTextView?
                        if (tvNoDocumentLabel != null) {
                            // Built only after all five children are found; the root is cast to
                            // ConstraintLayout, so a layout with a different root type throws
                            // ClassCastException.
                            binding = CardDocumentBinding(
                                inf as ConstraintLayout,
                                ivNoDocument,
                                nestedScroll,
                                progressBar,
                                rcvPreviousDocuments,
                                tvNoDocumentLabel
                            )
                            rcvPreviousDocuments.adapter = adapter
                            return binding?.root
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + inf.resources.getResourceName(missingId))
    }

    override fun onResume() {
        super.onResume()
        // Throws if there is no parent fragment or if the parent is not a DocumentsFragment.
        val parent = (requireParentFragment() as DocumentsFragment)
        // Clearing showingPrevious after the reset load keeps later resumes from reloading until
        // the parent sets the flag again; loading is set back to true on every resume, including
        // when it was false on this one.
        if (parent.showingPrevious && viewModel.loading) {
            viewModel.loadDocuments(reset = true)
            parent.showingPrevious = false
        }
        viewModel.loading = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.nestedScroll?.setOnScrollChangeListener(NestedScrollView
            .OnScrollChangeListener { _, _, scrollY, _, _ ->

                val totalHeight: Float = (binding?.nestedScroll?.getChildAt(0)?.height ?: 0) -
                        (binding?.nestedScroll?.measuredHeight ?: 0).toFloat()

                // This fires on every scroll event at or past the bottom, so loadDocuments can be
                // called several times in a row.
                if (scrollY >= totalHeight) {
                    // reset = false asks for more documents rather than a fresh list.
                    viewModel.loadDocuments(reset = false)
                }
            }
        )

        val rcvListener = PreviousDocumentClickHandler(this)
        adapter.listener = rcvListener
        val model = viewModel
        // Registers a SetLoadingAction for the view model with the application under the key
        // "PreviousDocumentsFragment".
        MVVMApplication.registerListener("PreviousDocumentsFragment", SetLoadingAction(model))
        // Bound to viewLifecycleOwner, so these observers are removed when the view is destroyed
        // and added again when it is recreated.
        model.documents.observe(viewLifecycleOwner, UpdateListAction(this))
        model.hasNextPage.observe(viewLifecycleOwner, ToggleProgressAction(this))
        model.error.observe(viewLifecycleOwner, ShowErrorAction(this))

        // Runs after the observers are attached, so the first result reaches the list.
        viewModel.loadDocuments(reset = false)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {

        const val DEFAULT_VALUE = 0
    }
}
