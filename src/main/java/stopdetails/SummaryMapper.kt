package stopdetails

import io.valretec.testapp.ui.main.stop.LocationWrapper

/**
 * The area around the stop the driver is heading to, null when neither the stop nor the settings
 * give coordinates.
 */
data class SummaryMapper(
    val location: LocationWrapper?
)
