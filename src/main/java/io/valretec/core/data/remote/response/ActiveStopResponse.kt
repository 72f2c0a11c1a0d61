/*
 * Wraps an ActiveStopRemoteModel that Gson reads from JSON "data"; it may be null.
 */
package io.valretec.core.data.remote.response

import com.google.gson.annotations.SerializedName
import app.trip.remote.ActiveStopRemoteModel

data class ActiveStopResponse(
    @SerializedName("data")
    val data: ActiveStopRemoteModel?
)
