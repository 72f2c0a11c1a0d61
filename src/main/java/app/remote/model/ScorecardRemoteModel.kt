/*
 * Gson model of scorecard figures, where onTime and documentsPercent arrive as strings, not
 * numbers.
 */
package app.remote.model

import com.google.gson.annotations.SerializedName as b_2

data class ScorecardRemoteModel(
    @b_2("totalTrips")
    val totalTrips: Int,
    @b_2("onTime")
    val onTime: String,
    @b_2("documentsPercent")
    val documentsPercent: String,
) {
    /**
     * The printed labels differ from the property names: totalTrips prints as numberOfStops and
     * onTime as onTimePerformance.
     */
    override fun toString(): String {
        return "ScorecardRemoteModel(numberOfStops=$totalTrips, onTimePerformance=$onTime, documentAcceptance=$documentsPercent)"
    }
}
