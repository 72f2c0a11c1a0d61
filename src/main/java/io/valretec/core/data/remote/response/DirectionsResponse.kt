/*
 * Maps the top-level JSON "routes" array, in order, to RouteRemoteModel entries.
 */
package io.valretec.core.data.remote.response

import com.google.gson.annotations.SerializedName
import route.models.RouteRemoteModel

data class DirectionsResponse(
    @SerializedName("routes")
    val routes: List<RouteRemoteModel>
)
