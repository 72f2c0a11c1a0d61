/*
 * A place identified by a string id, with optional address and coordinates.
 */
package app.model.stop

data class Location(
    val id: String,
    val address: String?,
    val latitude: Double?,
    val longitude: Double?
)
