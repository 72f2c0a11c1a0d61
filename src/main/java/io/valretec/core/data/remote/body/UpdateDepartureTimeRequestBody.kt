/*
 * Request body carrying a departure time with latitude and longitude strings; stopId serializes
 * under key idTrip.
 */
package io.valretec.core.data.remote.body

import com.google.gson.annotations.SerializedName as b_2

data class UpdateDepartureTimeRequestBody(
    @b_2("idTrip")
    val stopId: String,
    @b_2("departureTime")
    val time: String,
    @b_2("latitude")
    val latitude: String,
    @b_2("longitude")
    val longitude: String
)
