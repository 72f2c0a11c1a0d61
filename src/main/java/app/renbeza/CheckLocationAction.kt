/*
 * Passes an UploadDocumentAction for the same fragment and document to LocationRequester, so the
 * upload runs only when that callback is invoked with a LatLng.
 */
package app.renbeza

import io.valretec.core.data.model.document.PreviousDocument
import io.valretec.testapp.ui.main.search_document.SearchDocumentFragment
import location.LocationRequester

/**
 * Resolves the location, then uploads the document
 */
class CheckLocationAction(
    private val fragment: SearchDocumentFragment,
    private val document: PreviousDocument
) : () -> Unit {

    override fun invoke() {
        LocationRequester.request(
            fragment.requireContext(),
            UploadDocumentAction(fragment, document)
        )
    }
}
