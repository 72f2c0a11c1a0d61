package stopdetails

import io.valretec.testapp.ui.main.stop.LocationWrapper

/**
 * The area around the stop the driver is heading to, null when neither the stop nor the settings
 * give coordinates. The stop's splits are read by the details screen (a reason to confirm shows
 * its capture button); the stop model holds none, so the list is empty.
 */
data class SummaryMapper(
    val location: LocationWrapper?,
    val splits: List<Split> = emptyList(),
) {
    /** One split of the stop's freight. */
    data class Split(val shouldConfirmReason: Boolean)
}
