/*
 * Gson maps the JSON "data" array to an ordered StopRemoteModel list.
 */
package io.valretec.core.data.remote.response

import com.google.gson.annotations.SerializedName
import app.trip.remote.StopRemoteModel

data class LordaViaResponse(
    @SerializedName("data")
    val data: List<StopRemoteModel>
)
