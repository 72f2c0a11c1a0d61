/*
 * Stop location decoded by Gson; address and coordinates may be absent, so their properties are
 * nullable.
 */
package app.trip.remote

import com.google.gson.annotations.SerializedName as b_2

data class LocationRemoteModel(
    @b_2("id_location")
    val id: String,
    @b_2("address")
    val address: String?,
    @b_2("latitude")
    val latitude: Double?,
    @b_2("longitude")
    val longitude: Double?
)
