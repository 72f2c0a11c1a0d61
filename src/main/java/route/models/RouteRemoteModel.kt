/*
 * Gson model of a route that maps overview_polyline to its polyline points.
 */
package route.models

import com.google.gson.annotations.SerializedName

data class RouteRemoteModel(
    @SerializedName("overview_polyline")
    val polyline: PolylineRemoteModels
)
