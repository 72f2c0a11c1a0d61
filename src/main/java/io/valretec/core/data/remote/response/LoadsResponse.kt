/*
 * Gson maps the JSON "data" object into one LoadsResponseData value.
 */
package io.valretec.core.data.remote.response

import com.google.gson.annotations.SerializedName

data class LoadsResponse(
    @SerializedName("data")
    val data: LoadsResponseData
)
