/*
 * Gson model for one document's details, mapping JSON keys such as idDocument and documentTrip
 * onto shorter Kotlin names; type is its only nested object that is non-null.
 */
package app.remote.model2

import com.google.gson.annotations.SerializedName

data class DocumentDetailsRemoteModel(
    @SerializedName("idDocument")
    val id: Int,
    @SerializedName("documentType")
    val type: TypeRemoteModel,
    @SerializedName("documentNumber")
    val number: String?,
    @SerializedName("loadNumber")
    val loadNumber: String?,
    @SerializedName("documentTrip")
    val stop: StopRemoteModel?,
    @SerializedName("note")
    val note: String?,
    @SerializedName("url")
    val url: String?,
)
