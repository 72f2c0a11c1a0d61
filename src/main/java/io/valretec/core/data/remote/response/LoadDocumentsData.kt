/*
 * Groups the DocumentRemoteModel list from JSON "documents" with the "loadSheet" object, which is
 * mapped to sheet and may be null.
 */
package io.valretec.core.data.remote.response

import com.google.gson.annotations.SerializedName
import app.remote.model2.DocumentRemoteModel
import app.remote.model2.LoadSheetRemoteModel

data class LoadDocumentsData(
    @SerializedName("documents")
    val documents: List<DocumentRemoteModel>,
    @SerializedName("loadSheet")
    val sheet: LoadSheetRemoteModel?
)
