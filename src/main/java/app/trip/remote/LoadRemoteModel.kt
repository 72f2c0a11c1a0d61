/*
 * Nested load reference in an active stop, read from the id_load and load_number keys.
 */
package app.trip.remote

import com.google.gson.annotations.SerializedName as b_2

data class LoadRemoteModel(
    @b_2("id_load")
    val id: Int,
    @b_2("load_number")
    val number: String
)
