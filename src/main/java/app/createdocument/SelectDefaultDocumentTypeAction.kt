package app.createdocument

class SelectDefaultDocumentTypeAction(
    private val viewModel: CreateDocumentViewModel
) : () -> Unit {

    override fun invoke() {

        // The index of the matched name is used as the index into the loaded document types
        listOf("Bill of Lading", "Proof of Delivery")
            .indexOfFirst { viewModel.searchText.contains(it, true) }
            .run {
                if (this == -1) {
                    null
                } else {
                    this
                }
            }?.let {
                viewModel.selectDocumentType(viewModel.documentTypes[it])
            }

        with(viewModel) {
            // The title includes the stop only when stopName is non-blank, for example "BOL - Dock
            // 3".
            titleState.value = if (!stopName.isNullOrBlank())
                "$documentName - $stopName"
            else {
                documentName
            }
        }
    }
}
