package data.load

import app.trip.remote.StopRemoteModel
import com.google.gson.annotations.SerializedName

/**
 * The load details as the coroutine calls read them; the same payload as LoadDetail.
 */
data class LoadDetailsRemoteModel(
    @SerializedName("id_load")
    val id: Int,
    @SerializedName("load_number")
    val loadNumber: String,
    @SerializedName("truck")
    val truck: String?,
    @SerializedName("trailer")
    val trailer: String?,
    @SerializedName("note")
    val note: String?,
    @SerializedName("loadSheet")
    val loadSheet: String?,
    @SerializedName("load_status")
    val status: String,
    @SerializedName("missingDocument")
    val missingDocument: Boolean,
    @SerializedName("trips")
    val trips: List<StopRemoteModel>
)
