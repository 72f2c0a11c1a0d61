/*
 * Tracks the stop id of incoming states in MainActivity.lastTag and, while the app is in the
 * background, may request the current location.
 */
package app.main.callbacks

import io.valretec.testapp.MVVMApplication
import io.valretec.testapp.ui.main.MainActivity
import app.model.State as State2

class TripInfoHandler(private val activity: MainActivity) : (State2?) -> Unit {
    override fun invoke(state: State2?) {
        if (state != null) {
            val stopId = state.stopId
            if (stopId != null) {
                // lastTag is only overwritten when it already holds a value, so a null one stays
                // null.
                if (MainActivity.lastTag != null) {
                    MainActivity.lastTag = stopId
                }
                if (!MVVMApplication.isForeground) {
                    val lastTag = MainActivity.lastTag
                    if (lastTag != null && lastTag != stopId) {
                        MainActivity.lastTag = stopId
                        // Mode 0 is Context.MODE_PRIVATE, and a missing HAS_TRIP counts as false.
                        val sharedPrefs = activity.getSharedPreferences("SYSTEM_CONFIG", 0)
                        if (sharedPrefs.getBoolean("HAS_TRIP", false)) {
                            activity.requestCurrentLocation()
                        }
                    }
                }
            }
        }
    }
}
