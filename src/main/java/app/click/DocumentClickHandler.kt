/*
 * Turns a click on a document item into navigation to a DocumentDetailsFragment, which is opened
 * through the supportFragmentManager of the activity hosting the parent LoadDetailsFragment. A
 * SHEET document passes the load number and its url, and any other non-null document passes its
 * id. The click is dropped when the parent is not a LoadDetailsFragment, or when a SHEET document
 * has no url. Equality and hashing both go through getFunctionDelegate.
 */
package app.click

import app.compat.BundleUtils
import app.document.Document
import app.document.DocumentStatus
import app.navigation.FragmentNavigator
import docs.DocumentAdapter
import io.valretec.testapp.ui.main.documentdetails.DocumentDetailsFragment
import io.valretec.testapp.ui.main.loaddetails.LoadDetailsFragment
import io.valretec.testapp.ui.main.loaddetails.documents.DocumentsFragment
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.FunctionReferenceImpl

class DocumentClickHandler(
    private val fragment: DocumentsFragment
) : DocumentAdapter.OnItemClickListener, FunctionAdapter {

    override fun onItemClick(document: Document?) {
        // A null document fails this status check and lands in the else branch, whose null check
        // then drops it.
        if (document?.status == DocumentStatus.SHEET) {
            val loadDetailsFragment = fragment.parentFragment
            if (loadDetailsFragment !is LoadDetailsFragment) return
            val fileType = document.url ?: return
            // Uses the view model's current state; if the state or its number is null, the load
            // number becomes an empty string and navigation still happens.
            val loadId = loadDetailsFragment.viewModel.state.value?.number ?: ""
            // This local shadows the constructor property, so from here on fragment.arguments
            // means the new details fragment's bundle.
            val fragment = DocumentDetailsFragment().apply {
                arguments = BundleUtils.toBundle(
                    "loadNumber" to loadId,
                    "url" to fileType
                )
            }
            val fm = loadDetailsFragment.requireActivity().supportFragmentManager
            FragmentNavigator.navigate(
                fm = fm,
                fragment = fragment,
                args = fragment.arguments,
                tag = "DocumentDetailsFragment"
            )
        } else {
            val loadDetailsFragment = fragment.parentFragment as? LoadDetailsFragment
            if (loadDetailsFragment != null && document != null) {
                val addSearchNumber = loadDetailsFragment.requireActivity().supportFragmentManager
                val fragment = DocumentDetailsFragment().apply {
                    arguments = BundleUtils.toBundle(
                        "documentId" to document.id
                    )
                }
                FragmentNavigator.navigate(
                    fm = addSearchNumber,
                    fragment = fragment,
                    args = fragment.arguments,
                    tag = "DocumentDetailsFragment"
                )
            }
        }
    }

    /**
     * Builds a reference of arity 1, bound to the held fragment, that names
     * navigateToDocumentDetails by its JVM descriptor; equals and hashCode both depend on it.
     */
    override fun getFunctionDelegate(): Function<*> {
        return FunctionReferenceImpl(
            1,
            fragment,
            DocumentsFragment::class.java,
            "navigateToDocumentDetails",
            "navigateToDocumentDetails(Lio/valretec/core/domain/data/model/document/Document;)V",
            0
        )
    }

    override fun equals(other: Any?): Boolean {
        // The other object must implement both interfaces; two handlers over the same fragment
        // then compare equal because their delegates match.
        return if (other is DocumentAdapter.OnItemClickListener && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        // Hashing the same delegate keeps hashCode consistent with equals.
        return getFunctionDelegate().hashCode()
    }
}
