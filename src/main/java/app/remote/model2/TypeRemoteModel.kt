/*
 * Gson model for a document type, with the JSON flag loadDocument read into isLoadType.
 */
package app.remote.model2

import com.google.gson.annotations.SerializedName

data class TypeRemoteModel(
    @SerializedName("idDocumentType")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("loadDocument")
    val isLoadType: Boolean,
)
