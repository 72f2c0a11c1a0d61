/*
 * Holds a route as one polyline string, compared by value.
 */
package model.route

data class Route(
    val polyline:String
)
