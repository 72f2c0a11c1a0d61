/*
 * Routes a tap on a document by its status string. "Request" opens a submit sheet whose submit
 * step checks camera permission, and "Success" and "Archive" open the details screen. "Failed"
 * opens a sheet whose confirm step goes through location and upload and whose cancel step deletes
 * the document. Any other status does nothing, and each action object gets the fragment and the
 * tapped document.
 */
package app.renbeza

import androidx.core.os.bundleOf
import app.databinding.DocumentListBinding
import app.navigation.FragmentNavigator
import io.valretec.core.data.model.document.PreviousDocument
import io.valretec.testapp.ui.main.documentdetails.DocumentDetailsFragment
import io.valretec.testapp.ui.main.home.documents.dialog.BottomSheetFragment
import io.valretec.testapp.ui.main.home.documents.dialog.SubmitDocumentBottomSheet
import io.valretec.testapp.ui.main.search_document.SearchDocumentFragment

/**
 * Handles clicks on a document in the list
 */
class DocumentClickHandler(
    private val binding: DocumentListBinding,
    private val fragment: SearchDocumentFragment
) : (PreviousDocument) -> Unit {

    override fun invoke(document: PreviousDocument) {
        // The binding's class name serves as the fragment tag for whichever bottom sheet is shown.
        val docName = binding::class.simpleName
        when (document.status) {
            "Request" -> {
                val docSubSheet = SubmitDocumentBottomSheet()
                docSubSheet.onSubmit = CameraPermissionAction(fragment, document)
                docSubSheet.show(fragment.childFragmentManager, docName)
            }

            "Success", "Archive" -> openDetails(document)

            "Failed" -> {
                BottomSheetFragment().apply {
                    onConfirm = CheckLocationAction(fragment, document)
                    onCancel = DeleteDocumentAction(fragment, document)
                    show(fragment.childFragmentManager, docName)
                }
            }
        }
    }

    private fun openDetails(document: PreviousDocument) {
        // Search focus is cleared before navigating away; the ID goes into the arguments bundle
        // under "documentId", and that same bundle is also passed to the navigator.
        fragment.clearSearchFocus()
        val documentId = document.documentID
        val details = DocumentDetailsFragment().apply {
            arguments = bundleOf("documentId" to documentId)
        }
        FragmentNavigator.navigate(
            fragment.requireActivity().supportFragmentManager,
            details,
            details.arguments,
            "DocumentDetailsFragment"
        )
    }
}
