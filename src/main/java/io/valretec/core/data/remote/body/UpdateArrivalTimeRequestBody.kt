/*
 * Request body carrying an arrival time with latitude and longitude strings; stopId serializes
 * under key idTrip.
 */
package io.valretec.core.data.remote.body

import com.google.gson.annotations.SerializedName as b_2

data class UpdateArrivalTimeRequestBody(
    @b_2("idTrip")
    val stopId: String,
    @b_2("arrivalTime")
    val time: String,
    @b_2("latitude")
    val latitude: String,
    @b_2("longitude")
    val longitude: String
)
