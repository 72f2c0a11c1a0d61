package app.main.callbacks

import io.valretec.testapp.MVVMApplication
import io.valretec.testapp.data.model.Message
import io.valretec.testapp.ui.main.MainActivity

/**
 * Sorts the push messages that arrive while the main screen is shown: trip updates ask the
 * active-stop screen to refresh, load changes ask the loads list to refresh. Other categories
 * are left to the notification itself.
 */
class ParseMessageRef(private val activity: MainActivity) : (Message?) -> Unit {
    override fun invoke(message: Message?) {
        when (message?.category) {
            "TRIP_UPDATE_ARRIVAL",
            "TRIP_UPDATE_DEPARTURE",
            "UPDATE_TRIP",
            "ARRIVED_SUCCESS" -> MVVMApplication.stateLiveData.postValue(true)
            "NEW_SCHEDULE_LOAD",
            "UPDATE_LOAD",
            "REMOVE_LOAD",
            "REMOVED_TRIP" -> MVVMApplication.refreshLoadsEvent.postValue(true)
        }
    }
}
