/*
 * Groups a stop count with two performance figures kept as strings.
 */
package app.model

data class Scorecard (
    val numberOfStops: Int,
    val onTimePerformance: String,
    val documentAcceptance: String
)
