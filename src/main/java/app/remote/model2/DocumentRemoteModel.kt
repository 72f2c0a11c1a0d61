/*
 * Gson model for one document in a list, mapping JSON keys onto Kotlin names; it nests type, load
 * and stop models, and status is a non-null raw string.
 */
package app.remote.model2

import com.google.gson.annotations.SerializedName

data class DocumentRemoteModel(
    @SerializedName("idDocument")
    val id: Int,
    @SerializedName("documentType")
    val type: TypeRemoteModel,
    @SerializedName("documentNumber")
    val number: String?,
    @SerializedName("loadNumber")
    val loadNumber: String?,
    @SerializedName("documentLoad")
    val load: LoadRemoteModel?,
    @SerializedName("documentTrip")
    val stop: StopRemoteModel?,
    @SerializedName("originalName")
    val fileName: String?,
    @SerializedName("uploadTime")
    val createTime: String?,
    @SerializedName("status")
    val status: String,
)
