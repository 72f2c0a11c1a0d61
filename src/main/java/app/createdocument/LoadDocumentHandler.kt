/*
 * Copies a fetched RequestedDocument into the view model's overrides, stop id, document type and
 * state fields. Loading always ends, and a null document changes nothing else.
 */
package app.createdocument

import io.valretec.core.data.model.document.RequestedDocument

class LoadDocumentHandler(
    private val viewModel: CreateDocumentViewModel) : Function1<RequestedDocument?, Unit> {

    override fun invoke(d: RequestedDocument?) {
        if (d != null) {
            viewModel.requestedDocument = d
            viewModel.loadIdOverride = d.idDocument
            viewModel.documentIdOverride = d.idLoad
            viewModel.stopId = d.idTrip

            viewModel.selectDocumentType(d.documentType)
            viewModel.stopNumberState.value = d.documentNumber

            // The title is set only for a non-blank loadNumber. For loadNumber "L1" and tripName
            // "Stop 2" it becomes "L1 - Stop 2", while a blank tripName leaves just "L1" and keeps
            // stopName unchanged.
            d.loadNumber?.also { loadNumber ->
                if (!loadNumber.isBlank()) {
                    viewModel.documentName = d.loadNumber!!

                    val title =
                        if (!d.tripName.isNullOrBlank()) {
                            viewModel.stopName = d.tripName
                            viewModel.documentName + " - " + d.tripName
                        }
                        else viewModel.documentName

                    viewModel.titleState.value = title
                }
            }

            // The subtitle is updated even when loadNumber is null or blank.
            viewModel.subtitleState.value = d.note
        }

        viewModel.loadingState.value = false
    }
}
