/*
 * Binds a Details snapshot to the details fragment's views. An active task only sets two global
 * app values and leaves the views as they are. Any other status first dismisses the fragment's
 * time picker, then fills the text fields. Start and arrive buttons are shown only for pending
 * tasks, and arrival and departure cards only for non-pending ones, each with an online or offline
 * icon.
 */
package app.details

import androidx.core.view.isVisible
import app.model.stop.Details
import app.model.stop.TaskStatus
import com.google.android.gms.internal.measurement.y0_2
import io.valretec.prodapp.R
import io.valretec.testapp.MVVMApplication
import io.valretec.testapp.ui.main.MainActivity
import io.valretec.testapp.ui.main.stop.details.DetailsFragment
import java.text.SimpleDateFormat
import java.util.Locale
import ui.util.resolveThemeColor

internal class DetailsStateBinder(private val fragment: DetailsFragment) : (Details) -> Unit {

    override fun invoke(details: Details) {
        fragment.apply {
            if (details.status == TaskStatus.ACTIVE) {
                MainActivity.isStarted = true
                MVVMApplication.intLiveData.value = 92
            } else {
                val isPending = details.status == TaskStatus.PENDING
                val dialog = timePickerDialog
                // Hide the picker and detach its view if it is still attached to a window
                runCatching {
                    // runCatching swallows any failure here, so binding still runs. The view is
                    // removed only while it has a window token, because a view that is not
                    // attached cannot be removed.
                    dialog.isShowing = false
                    val overlay = dialog.overlay
                    if (overlay.contentView.windowToken != null) {
                        overlay.windowManager.removeView(overlay.contentView)
                    }
                }

                requireBinding.apply {
                    stopNameText.text = details.name
                    addressText.text = details.location?.address

                    val fmt = SimpleDateFormat("MM/dd/yy - HH:mm", Locale.getDefault())
                    // A missing time becomes an empty string, which feeds the comparison below.
                    val earliest = details.earliestTime?.let(fmt::format) ?: ""
                    val latest   = details.latestTime?.let(fmt::format)   ?: ""

                    // Each prefix is the eight-character MM/dd/yy date part, computed only if the
                    // first comparison fails.
                    val day1 by lazy(ArrivalPrefix(earliest))
                    val day2 by lazy(DeparturePrefix(latest))

                    // Equal strings are shown once. A shared date gives, for example, "date -
                    // 08:00 to 17:30", and different dates show both in full. If only one time
                    // exists, the prefixes differ, so the empty side still appears around "to".
                    dateTimeText.text =
                        if (earliest == latest) latest
                        else if (day1 == day2) "$earliest to ${latest.substringAfter("- ")}"
                        else "$earliest to $latest"

                    orderText.text       = details.orderNumber
                    appointmentText.text = details.appointmentNumber
                    noteText.text              = details.note

                    startTrackingButton.isVisible = isPending
                    arriveButton.isVisible        = isPending

                    arrivalCard.isVisible      = details.status != TaskStatus.PENDING
                    // An arrival state of Early or On time colours the status green, and any other
                    // state red. With no arrival, the texts keep their previous values and only
                    // the icon turns offline.
                    details.arrivalTime?.let { arrival ->
                        val isOnTime =
                            arrival.state == "Early" ||
                                    arrival.state == "On time"
                        val color = resolveThemeColor(
                            if (isOnTime) R.color.green_online
                            else R.color.red
                        )
                        arrivalStatusIcon.setImageResource(R.drawable.ic_dot_online)
                        arrivalTimeText.text =
                            arrival.time?.let { y0_2.I(it) }
                        arrivalStatusText.text = arrival.state
                        arrivalStatusText.setTextColor(color)

                    } ?: arrivalStatusIcon.setImageResource(R.drawable.ic_dot_offline)

                    departureCard.isVisible    = details.status != TaskStatus.PENDING
                    details.departureTime?.let {
                        departureTimeText.text = y0_2.I(it)
                        departureStatusIcon.setImageResource(R.drawable.ic_dot_online)
                    } ?: departureStatusIcon.setImageResource(R.drawable.ic_dot_offline)
                }
            }
        }
    }
}
