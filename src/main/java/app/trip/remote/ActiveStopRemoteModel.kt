/*
 * Holds one active trip stop decoded by Gson; the aliased SerializedName maps each wire key to a
 * property, with location and load as nested models.
 */
package app.trip.remote

import com.google.gson.annotations.SerializedName as b_2

/**
 * Same keys as StopDetailsRemoteModel plus state and load; the key arrivalState is camelCase and
 * must match exactly.
 */
data class ActiveStopRemoteModel(
    @b_2("id_trip")
    val id: Int,
    @b_2("trip_number")
    val number: String,
    @b_2("trip_type")
    val type: String?,
    @b_2("trip_name")
    val name: String,
    @b_2("order")
    val orderNumber: String?,
    @b_2("appointment_number")
    val appointmentNumber: String?,
    @b_2("location")
    val location: LocationRemoteModel?,
    @b_2("earliest_time")
    val earliestTime: String,
    @b_2("latest_time")
    val latestTime: String,
    @b_2("note")
    val note: String?,
    @b_2("trip_status")
    val status: String,
    @b_2("realtime_arrival")
    val arrivalTime: String?,
    @b_2("arrivalState")
    val arrivalState: String?,
    @b_2("realtime_departure")
    val departureTime: String?,
    @b_2("state")
    val state: String,
    @b_2("load")
    val load: LoadRemoteModel
)
