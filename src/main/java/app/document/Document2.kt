package app.document

import java.util.Date

/**
 * A document uploaded for a load or stop, as listed by the server. The load sheet is listed as
 * one too, with id -1 and status SHEET; only documents fetched one by one carry a url.
 */
data class Document2(
    val id: Int,
    val type: LoadType,
    val number: String?,
    val loadNumber: String?,
    val load: Load?,
    val stop: Stop2?,
    val fileName: String?,
    val createTime: Date?,
    val status: DocumentStatus,
    val url: String?,
) {
    /** The creation time under the name the document lists read. */
    val createdTime: Date? get() = createTime
}
