package app.document

/**
 * The stop a document belongs to.
 */
data class Stop2(
    val id: Int,
    val name: String,
)
