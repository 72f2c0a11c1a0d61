/*
 * Shows the documents of the parent screen's active stop as a list, with pull-to-refresh and a
 * placeholder when there are none. onViewCreated looks up three child views by hand, builds the
 * binding from them, attaches the injected adapter with a listener made from the parent fragment,
 * and observes the shared view model's document list. Each emitted list goes to updateDocuments,
 * which feeds the adapter and switches between list and placeholder. The binding exists only from
 * onViewCreated until onDestroyView.
 */
package io.valretec.testapp.ui.main.home.activestop.documents

import app.ui.document.DocumentAdapter
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import dagger.hilt.android.AndroidEntryPoint
import databinding.DocumentListBinding
import app.databinding.NoDocumentBinding
import io.valretec.prodapp.R
import io.valretec.testapp.ui.main.home.activestop.ActiveStopFragment
import io.valretec.testapp.ui.main.home.activestop.ActiveStopViewModel
import javax.inject.Inject
import listener.DocumentListener
import app.document.Document2 as GenericDocument

@AndroidEntryPoint
class DocumentsFragment : Hilt_DocumentsFragment() {

    @Inject
    lateinit var documentAdapter: DocumentAdapter

    private var _binding: DocumentListBinding? = null
    /**
     * Throws if read while no view exists, such as after onDestroyView.
     */
    private val binding get() = requireNotNull(_binding)

    // Shares the view model of the parent fragment
    private val viewModel: ActiveStopViewModel by viewModels({ requireParentFragment() })

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment keeps none once its view is gone.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tracks the lookup in progress, so the exception below names the first view not found; if
        // the recycler is absent, it names recycler_documents.
        var missingId = R.id.layout_no_document
        val noDocumentView = ViewBindings.findChildViewById<View>(view, R.id.layout_no_document)
        if (noDocumentView != null) {
            val noDocumentBinding = NoDocumentBinding.bind(noDocumentView)
            missingId = R.id.recycler_documents
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler_documents)
            if (recyclerView != null) {
                missingId = R.id.swipe_refresh
                val refreshLayout = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, R.id.swipe_refresh)
                if (refreshLayout != null) {
                    // The root view is expected to be a FrameLayout
                    view as FrameLayout
                    _binding = DocumentListBinding(noDocumentBinding, recyclerView, refreshLayout)

                    binding.refreshLayout.setColorSchemeColors(
                        *intArrayOf(resources.getColor(R.color.colorPrimary, null))
                    )

                    binding.recyclerView.apply {
                        setHasFixedSize(true)
                        adapter = documentAdapter
                    }

                    // A pull reloads the stop and its documents. The layout shows its indicator
                    // before it calls this; the indicator is cleared at once, as the parent
                    // screen's loading dialog shows the reload.
                    binding.refreshLayout.setOnRefreshListener {
                        binding.refreshLayout.isRefreshing = false
                        viewModel.refresh()
                    }

                    // Throws ClassCastException if this fragment is hosted by any other parent
                    // type.
                    documentAdapter.listener = DocumentListener(parentFragment as ActiveStopFragment)

                    // Bound to the view lifecycle, so updates stop at onDestroyView and never
                    // touch a null binding.
                    viewModel.documents.observe(viewLifecycleOwner, ::updateDocuments)
                    return
                }
            }
        }
        // Reached only when one of the three lookups returned null.
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
    }

    private fun updateDocuments(list: List<GenericDocument>) {
        documentAdapter.submitList(list)
        // Clears the indicator in case it is still showing.
        binding.refreshLayout.isRefreshing = false
        // An empty list shows the placeholder and hides the list; a non-empty list does the
        // reverse, so only one is visible.
        binding.noDocumentBinding.root.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        binding.recyclerView.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
    }
}
