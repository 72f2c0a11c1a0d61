/*
 * Holds the category and the load and trip ids read from push data; every field is nullable.
 */
package io.valretec.testapp.data.model

import com.google.gson.annotations.SerializedName as b_2

data class Message(
    @b_2("data")
    val category: String?,

    @b_2("id_load")
    val loadId: Int?,

    @b_2("id_trip")
    var stopId: Int? = null
)
