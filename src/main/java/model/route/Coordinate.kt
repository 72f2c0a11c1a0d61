package model.route

/**
 * A point on the map, in degrees.
 */
data class Coordinate(
    val latitude: Double,
    val longitude: Double
)
