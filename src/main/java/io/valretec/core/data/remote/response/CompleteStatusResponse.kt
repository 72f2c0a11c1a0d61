/*
 * Holds the CompleteStatusRemoteModel that Gson maps from the JSON "data" field.
 */
package io.valretec.core.data.remote.response

import app.remote.model.CompleteStatusRemoteModel
import com.google.gson.annotations.SerializedName

data class CompleteStatusResponse(
    @SerializedName("data")
    val data: CompleteStatusRemoteModel
)
