/*
 * Gson model holding the encoded polyline string from the JSON points field.
 */
package route.models

import com.google.gson.annotations.SerializedName

data class PolylineRemoteModels(
    @SerializedName("points")
    val points: String
)
