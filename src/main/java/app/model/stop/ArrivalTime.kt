/*
 * Pairs an optional arrival time with an optional state text.
 */
package app.model.stop

import java.util.Date

data class ArrivalTime(val time: Date?, val state: String?)
