/*
 * Opens the details screen for a tapped previous document. It builds a DocumentDetailsFragment
 * whose arguments hold the document's ID under "documentId", then hands it to FragmentNavigator
 * with the activity's fragment manager and the tag "DocumentDetailsFragment".
 */
package app.ui.renbeza

import androidx.core.os.bundleOf
import document.DocumentAdapter
import io.valretec.core.data.model.document.PreviousDocument
import io.valretec.testapp.ui.main.documentdetails.DocumentDetailsFragment
import io.valretec.testapp.ui.main.home.documents.previous.PreviousDocumentsFragment
import app.navigation.FragmentNavigator

class PreviousDocumentClickHandler(val fragment: PreviousDocumentsFragment) : DocumentAdapter.ClickListener {
    override fun onDocumentClick(document: PreviousDocument?) {
        // A null document is ignored and nothing is opened.
        document?.let {
            val documentDetailsFragment = DocumentDetailsFragment()
            documentDetailsFragment.arguments = bundleOf("documentId" to it.documentID)
            // requireActivity throws if the fragment is not attached to an activity.
            FragmentNavigator.navigate(fragment.requireActivity().supportFragmentManager,
                    documentDetailsFragment,
                    documentDetailsFragment.arguments,
                    "DocumentDetailsFragment")
        }
    }
}
