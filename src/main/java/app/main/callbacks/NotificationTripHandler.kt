package app.main.callbacks

import io.reactivex.rxjava3.functions.Consumer
import io.valretec.testapp.MVVMApplication
import io.valretec.testapp.data.model.NotificationData
import io.valretec.testapp.ui.main.MainActivity

/**
 * The main screen's 30-second tick: each tick asks the trip screens to refresh, the way a trip
 * update message does, by posting an empty NotificationData. Skipped while a message dialog is
 * showing.
 */
class NotificationTripHandler(private val activity: MainActivity) : Consumer<Long> {
    override fun accept(tick: Long) {
        if (activity.messageDialog.isShowing.not()) {
            MVVMApplication.tripNotification.postValue(NotificationData())
        }
    }
}
