package app.main.callbacks

import io.valretec.prodapp.R
import io.valretec.testapp.data.model.NotificationData
import io.valretec.testapp.ui.main.MainActivity

/**
 * After a tapped trip-update notification: with an active stop, the Active stop tab opens (when
 * this driver has it); without one, the load of the notification opens when it names one.
 */
class TripNotificationCallback(
    private val notificationData: NotificationData,
    private val activity: MainActivity
) : (Int?) -> Unit {
    override fun invoke(stopId: Int?) {
        if (stopId != null) {
            val navigation = activity.binding.navigation
            if (navigation.menu.findItem(R.id.fragment_active_stop) != null) {
                navigation.selectedItemId = R.id.fragment_active_stop
            }
        } else {
            val idLoad = notificationData.idLoad?.toIntOrNull() ?: return
            activity.showLoadDetails(idLoad, notificationData.loadNumber.toString(), notificationData)
        }
    }
}
