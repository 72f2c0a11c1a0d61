package io.valretec.testapp.ui.main.stop.documents

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import app.databinding.NoDocumentBinding
import app.document.Document2
import binding.DocumentsBinding
import dagger.hilt.android.AndroidEntryPoint
import docs.DocumentAdapter
import io.valretec.prodapp.R
import io.valretec.testapp.ui.main.stop.StopDetailsViewModel
import javax.inject.Inject

/**
 * The documents tab of a stop: the documents uploaded for it, pulled again on a swipe.
 */
@AndroidEntryPoint
class DocumentsFragment : Hilt_DocumentsFragment() {

    @Inject
    lateinit var documentAdapter: DocumentAdapter

    private var _binding: DocumentsBinding? = null

    /**
     * Valid only between onViewCreated and onDestroyView.
     */
    private val binding get() = requireNotNull(_binding)

    // Shares the stop screen's view model, which loads the stop and its documents.
    private val viewModel: StopDetailsViewModel by viewModels({ requireParentFragment() })

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The exception names the first required view that is absent.
        var missingId = R.id.layout_no_document
        val noDocumentView = ViewBindings.findChildViewById<View>(view, R.id.layout_no_document)
        if (noDocumentView != null) {
            val layoutNoDocument = NoDocumentBinding.bind(noDocumentView)
            missingId = R.id.recycler_documents
            val recyclerDocuments = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler_documents)
            if (recyclerDocuments != null) {
                missingId = R.id.swipe_refresh
                val swipeRefresh = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, R.id.swipe_refresh)
                if (swipeRefresh != null) {
                    _binding = DocumentsBinding(view as FrameLayout, layoutNoDocument, recyclerDocuments, swipeRefresh)

                    binding.swipeRefresh.setColorSchemeColors(resources.getColor(R.color.colorPrimary, null))
                    binding.recyclerDocuments.setHasFixedSize(true)
                    binding.recyclerDocuments.adapter = documentAdapter
                    // A pull reads the stop and its documents from the server again.
                    binding.swipeRefresh.setOnRefreshListener { viewModel.getStopDetails(true) }

                    viewModel.stopDetails.observe(viewLifecycleOwner, ::updateDocuments)
                    return
                }
            }
        }
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
    }

    private fun updateDocuments(list: List<Document2>) {
        documentAdapter.submitList(list)
        binding.swipeRefresh.isRefreshing = false
        // Exactly one of the placeholder and the list is visible.
        binding.layoutNoDocument.root.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        binding.recyclerDocuments.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
    }
}
