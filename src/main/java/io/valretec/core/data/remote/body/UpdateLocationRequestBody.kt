/*
 * Request body with a position and speed as doubles, sent under keys latitude, longitude and
 * driverSpeed.
 */
package io.valretec.core.data.remote.body

import com.google.gson.annotations.SerializedName as b_2

data class UpdateLocationRequestBody(
    @b_2("latitude")
    val latitude: Double,
    @b_2("longitude")
    val longitude: Double,
    @b_2("driverSpeed")
    val speed: Double
)
