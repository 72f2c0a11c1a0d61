/*
 * Describes one trip stop as Gson reads it from JSON, with each property bound to its JSON key
 * through the aliased SerializedName annotation.
 */
package io.valretec.core.data.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Gson fills fields by reflection and does not apply the Kotlin defaults, so non-null properties
 * such as idLoad or tripName can still hold null when a key is missing.
 */
data class Stop(
    @b_2("appointment_number")
    val appointmentNumber: String?,
    @b_2("earliest_time")
    val earliestTime: String?,
    @b_2("id_load")
    val idLoad: String,
    @b_2("id_trip")
    val idTrip: Int,
    @b_2("latest_time")
    val latestTime: String?,
    @b_2("location")
    val location: Location? = null,
    @b_2("note")
    val note: String?,
    @b_2("realtime_arrival")
    val realtimeArrival: String? = null,
    @b_2("realtime_departure")
    val realtimeDeparture: String? = null,
    @b_2("trip_number")
    val tripNumber: String,
    @b_2("trip_status")
    val tripStatus: String,
    @b_2("trip_type")
    val type: StopType?,
    @b_2("arrivalState")
    val arrivalState: String,
    @b_2("order")
    val order: String?,
    @b_2("trip_name")
    val tripName: String
)
