/*
 * Gson model pairing a load's numeric id with its load number.
 */
package app.remote.model2

import com.google.gson.annotations.SerializedName

data class LoadRemoteModel(
    @SerializedName("idLoad")
    val id: Int,
    @SerializedName("loadNumber")
    val number: String,
)
