package app.document

/**
 * One document as the server details it; url is where its file is downloaded from, empty when the
 * server gave none.
 */
data class Details(
    val id: Int,
    val type: LoadType,
    val number: String?,
    val loadNumber: String?,
    val stop: Stop2?,
    val note: String?,
    val url: String,
)
