package data.load

import com.google.gson.annotations.SerializedName

/**
 * One load of the loads list. The keys are those of the load details (LoadDetail).
 */
data class LoadRemoteModel(
    @SerializedName("id_load")
    val id: Int,
    @SerializedName("load_number")
    val loadNumber: String,
    @SerializedName("load_status")
    val status: String,
    @SerializedName("trips_count")
    val tripsCount: Int
)
