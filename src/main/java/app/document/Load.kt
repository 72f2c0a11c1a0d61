package app.document

/**
 * The load a document belongs to.
 */
data class Load(
    val id: Int,
    val number: String,
)
