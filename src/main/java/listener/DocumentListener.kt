package listener

import androidx.core.os.bundleOf
import app.document.Document
import app.navigation.FragmentNavigator
import app.ui.document.DocumentAdapter
import io.valretec.testapp.ui.main.documentdetails.DocumentDetailsFragment
import io.valretec.testapp.ui.main.home.activestop.ActiveStopFragment

/**
 * A tap on a document of the active stop opens its details over the screen, by document id; a
 * null document opens nothing.
 */
class DocumentListener(private val fragment: ActiveStopFragment) : DocumentAdapter.OnDocumentClickListener {
    override fun onClick(document: Document?) {
        if (document == null) return
        val detailsFragment = DocumentDetailsFragment().apply {
            arguments = bundleOf("documentId" to document.id)
        }
        FragmentNavigator.navigate(
            fm = fragment.requireActivity().supportFragmentManager,
            fragment = detailsFragment,
            args = detailsFragment.arguments,
            tag = "DocumentDetailsFragment"
        )
    }
}
