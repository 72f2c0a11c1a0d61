/*
 * Gson model for a trip, read from idTrip and tripName.
 */
package app.remote.model2

import com.google.gson.annotations.SerializedName

data class StopRemoteModel(
    @SerializedName("idTrip")
    val id: Int,
    @SerializedName("tripName")
    val name: String,
)
