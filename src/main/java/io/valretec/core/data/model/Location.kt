/*
 * Holds a place record read from JSON by Gson, pairing its address parts with map coordinates and
 * a place id.
 */
package io.valretec.core.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is a String, even idLocation, latitude and longitude, so callers must parse the
 * coordinates before doing any math on them.
 */
data class Location (
    @SerializedName("address")
    val address: String,

    @SerializedName("arrival_timezone")
    val arrivalTimezone: String,

    @SerializedName("city")
    val city: String,

    @SerializedName("created_at")
    val createdAt: String,

    @SerializedName("id_location")
    val idLocation: String,

    @SerializedName("latitude")
    val latitude: String,

    @SerializedName("longitude")
    val longitude: String,

    @SerializedName("name")
    val name: String,

    @SerializedName("place_id")
    val placeId: String,

    @SerializedName("state")
    val state: String,

    @SerializedName("updated_at")
    val updatedAt: String,

    @SerializedName("zipcode")
    val zipcode: String,
)
