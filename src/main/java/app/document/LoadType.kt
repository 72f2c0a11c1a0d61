package app.document

/**
 * A document type; isLoadDocument tells a document of the whole load from one of a stop.
 */
data class LoadType(
    val id: Int,
    val name: String,
    val isLoadDocument: Boolean,
) {
    companion object {
        /**
         * The type given to a load's sheet, which the server lists apart from the documents.
         */
        @JvmField
        val LOAD_SHEET = LoadType(id = -1, name = "Load Sheet", isLoadDocument = true)
    }
}
