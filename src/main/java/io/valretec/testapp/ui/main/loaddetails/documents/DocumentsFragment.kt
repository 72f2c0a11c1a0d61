/*
 * Shows a load's documents in a pull-to-refresh list, with a placeholder layout when there are
 * none. The list comes from the view model owned by the parent fragment; its stops data is
 * observed for the view's lifetime and handed to the injected adapter. The binding is built by
 * hand in onViewCreated and cleared in onDestroyView, so documentsBinding may only be read between
 * those two calls. Taps on items go to a click handler built from this fragment.
 */
package io.valretec.testapp.ui.main.loaddetails.documents

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import binding.DocumentsBinding
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.NoDocumentBinding
import app.document.Document2 as Document
import docs.DocumentAdapter
import app.click.DocumentClickHandler
import io.valretec.prodapp.R
import io.valretec.testapp.ui.main.loaddetails.LoadDetailsViewModel
import javax.inject.Inject

@AndroidEntryPoint
class DocumentsFragment : Hilt_DocumentsFragment() {
    private var binding: DocumentsBinding? = null
    /**
     * Scoped to the parent fragment, so this fragment reads and refreshes the same view model
     * instance the parent holds.
     */
    private val viewModel: LoadDetailsViewModel by viewModels(::requireParentFragment)

    @Inject
    lateinit var documentAdapter: DocumentAdapter

    /**
     * Throws IllegalArgumentException if read before onViewCreated or after onDestroyView, when
     * binding is null.
     */
    private val documentsBinding
        get() = requireNotNull(binding)

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the old view tree be freed while the fragment itself lives
        // on.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = bindViews(view)
        documentsBinding.swipeRefresh.setColorSchemeColors(
            resources.getColor(R.color.colorPrimary, null)
        )
        documentsBinding.recyclerDocuments.setHasFixedSize(true)
        documentsBinding.recyclerDocuments.adapter = documentAdapter
        // A pull reads the load's documents again; the load screen's loading dialog shows it, so
        // the pull's own indicator is cleared at once.
        documentsBinding.swipeRefresh.setOnRefreshListener {
            documentsBinding.swipeRefresh.isRefreshing = false
            viewModel.refresh()
        }
        documentAdapter.listener = DocumentClickHandler(this)

        // Tied to the view lifecycle, so updates stop once the view is destroyed and never reach a
        // null binding.
        viewModel.stops.observe(this.viewLifecycleOwner) { updateDocuments(it) }
    }

    // Looks up the child views of the layout; fails with the name of the first missing one.
    private fun bindViews(view: View): DocumentsBinding {
        // Set to the next view's ID before each lookup, so a failure reports that view: if the
        // recycler is missing, missingId is already recycler_documents.
        var missingId = R.id.layout_no_document
        val noDocumentView = ViewBindings.findChildViewById<View>(view, R.id.layout_no_document)
        if (noDocumentView != null) {
            val layoutNoDocument = NoDocumentBinding.bind(noDocumentView)
            missingId = R.id.recycler_documents
            val recyclerDocuments =
                ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler_documents)
            if (recyclerDocuments != null) {
                missingId = R.id.swipe_refresh
                val swipeRefresh =
                    ViewBindings.findChildViewById<SwipeRefreshLayout>(view, R.id.swipe_refresh)
                if (swipeRefresh != null) {
                    // The root view must be a FrameLayout; any other type fails the cast.
                    return DocumentsBinding(
                        view as FrameLayout,
                        layoutNoDocument,
                        recyclerDocuments,
                        swipeRefresh
                    )
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    private fun updateDocuments(list: List<Document>) {
        documentAdapter.submitList(list)
        documentsBinding.swipeRefresh.isRefreshing = false
        // An empty list shows the placeholder and hides the recycler, a non-empty one the reverse,
        // so exactly one of them is visible.
        documentsBinding.layoutNoDocument.root.visibility =
            if (list.isEmpty()) View.VISIBLE else View.GONE
        documentsBinding.recyclerDocuments.visibility =
            if (list.isEmpty()) View.GONE else View.VISIBLE
    }
}
