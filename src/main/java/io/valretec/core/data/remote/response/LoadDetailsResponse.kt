/*
 * Holds the LoadDetailsRemoteModel that Gson reads from the JSON "data" field.
 */
package io.valretec.core.data.remote.response

import com.google.gson.annotations.SerializedName
import data.load.LoadDetailsRemoteModel

data class LoadDetailsResponse(
    @SerializedName("data")
    val data: LoadDetailsRemoteModel
)
