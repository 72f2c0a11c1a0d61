/*
 * Carries the ConfigsRemoteModel that Gson reads from the JSON "data" key.
 */
package io.valretec.core.data.remote.response

import app.remote.model.ConfigsRemoteModel
import com.google.gson.annotations.SerializedName

data class ConfigsResponse(
    @SerializedName("data")
    val data: ConfigsRemoteModel
)
