/*
 * Gson model of a state response with an optional result and trip id, plus a speed limit.
 */
package app.remote.model

import com.google.gson.annotations.SerializedName as b_2

data class StateRemoteModel(
    @b_2("result")
    val result: String?,
    @b_2("state")
    val state: String,
    @b_2("id_trip")
    val tripId: String?,
    @b_2("limitSpeed")
    val maxSpeed: Double,
) {
    /**
     * tripId is printed under the label stopId.
     */
    override fun toString(): String =
        "StateRemoteModel(result=$result, state=$state, stopId=$tripId, maxSpeed=$maxSpeed)"
}
