/*
 * Callback for the load-details request started from a tapped notification. When the Boolean
 * result is true it routes by notification type: it refreshes trip data, opens load details or
 * switches to the active stop tab. A false result, or an unlisted type, does nothing.
 */
package io.valretec.testapp.ui.main

import androidx.lifecycle.viewModelScope
import app.main.callbacks.TripNotificationCallback
import app.main.callbacks.TripNotificationCoroutine
import io.valretec.prodapp.R
import io.valretec.testapp.data.model.NotificationData
import kotlinx.coroutines.launch

class NotificationClickHandler(
    private val notificationData: NotificationData,
    private val activity: MainActivity
) :
    (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        if (result) {
            notificationData.also { data ->
                activity.apply {
                    when (data.data) {
                        "TRIP_UPDATE_DEPARTURE",
                        "TRIP_UPDATE_ARRIVAL",
                        "UPDATE_TRIP" -> {
                            // Trip update types launch TripNotificationCoroutine in the view model
                            // scope, with a TripNotificationCallback carrying this data and
                            // activity.
                            viewModel.viewModelScope.launch(
                                block = TripNotificationCoroutine(
                                    TripNotificationCallback(data, this),
                                    viewModel,
                                    null
                                )
                            )
                        }
                        "NEW_SCHEDULE_LOAD",
                        "UPDATE_LOAD",
                        "REMOVED_TRIP" -> {
                            data.idLoad?.takeIf {
                                it.isNotEmpty()
                            }?.also {
                                // Load details open only for a non-empty idLoad and a driver with
                                // trips. An idLoad that is not a number becomes 0, so "7" gives 7
                                // and "x7" gives 0. A null loadNumber turns into the text "null".
                                if (viewModel.isDriverWithTrips()) {
                                    val idLoad: Int = notificationData.idLoad?.toIntOrNull() ?: 0
                                    val loadKey: String = notificationData.loadNumber.toString()
                                    showLoadDetails(idLoad, loadKey, null)
                                }
                            }
                        }
                        "ARRIVED_SUCCESS" -> {
                            binding.navigation.selectedItemId = R.id.fragment_active_stop
                        }
                        else -> {}
                    }
                }
            }
        }
    }
}
