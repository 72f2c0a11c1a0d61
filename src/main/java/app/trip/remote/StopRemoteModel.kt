/*
 * Short trip stop decoded by Gson, holding only identity, name, type, time window, status and an
 * optional location.
 */
package app.trip.remote

import com.google.gson.annotations.SerializedName as b_2

data class StopRemoteModel(
    @b_2("id_trip")
    val id: Int,
    @b_2("trip_type")
    val type: String?,
    @b_2("trip_name")
    val name: String,
    @b_2("location")
    val location: LocationRemoteModel?,
    @b_2("earliest_time")
    val earliestTime: String,
    @b_2("latest_time")
    val latestTime: String,
    @b_2("trip_status")
    val status: String
)
