/*
 * Converts the remote document, details, load and stop models into the app's document types,
 * filling in defaults where the remote data is null.
 */
@file:JvmName("DocumentKt")

package io.valretec.core.data.model.document

import app.document.Document2
import app.document.Details as DocumentDetails
import app.document.DocumentStatus
import app.document.Load
import app.document.LoadType
import app.document.Stop2
import app.remote.model2.DocumentDetailsRemoteModel
import app.remote.model2.DocumentRemoteModel
import app.remote.model2.LoadRemoteModel
import app.remote.model2.LoadSheetRemoteModel
import app.remote.model2.StopRemoteModel
import java.text.SimpleDateFormat
import java.util.Locale

fun DocumentRemoteModel.asModel(): Document2 {
    // Timestamps are parsed with this pattern in the device's default time zone, and text that
    // does not match it makes parse throw ParseException. The status text is uppercased and
    // matched to a DocumentStatus constant name, and an unknown name throws
    // IllegalArgumentException.
    val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US)
    return Document2(
            id = id,
            type = type.asModel(),
            number = number,
            loadNumber = loadNumber,
            load = load?.asModel(),
            stop = stop?.asModel(),
            fileName = fileName,
            createTime = createTime?.let { format.parse(it) },
            status = DocumentStatus.valueOf(status.uppercase()),
            url = null,
    )
}

/**
 * Wraps a load sheet as a Document2 with id -1, type LOAD_SHEET and status SHEET, keeping only its
 * creation time and url.
 */
fun LoadSheetRemoteModel.asSheetDocument(): Document2 {
    val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US)
    return Document2(
            id = -1,
            type = LoadType.LOAD_SHEET,
            number =  null,
            loadNumber = null,
            load = null,
            stop = null,
            fileName = null,
            createTime = createdTime?.let { format.parse(it) },
            status = DocumentStatus.SHEET,
            url = url,
    )
}

fun List<DocumentRemoteModel>.asModels() = map { it.asModel() }

/**
 * A null url becomes an empty string in the details model.
 */
fun DocumentDetailsRemoteModel.asModel() = DocumentDetails(
        id = id,
        type = type.asModel(),
        number = number,
        loadNumber = loadNumber,
        stop = stop?.asModel(),
        note = note,
        url = url ?: "",
)

private fun LoadRemoteModel.asModel() = Load(id, number)

private fun StopRemoteModel.asModel() = Stop2(id, name)
