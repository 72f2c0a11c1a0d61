/*
 * Shows the details of the parent screen's active stop and lets the user mark arrival, mark
 * departure, edit the arrival time and capture a document. The view model is shared with the
 * parent fragment, and its mutableActiveStop LiveData drives onActiveStopChange, which rebuilds
 * every field, status and button. Its documentMode LiveData shows or hides the capture button and
 * resizes the parent's bottom sheet. The arrive and done buttons launch updaters in the view
 * model's scope, and the screen follows the stop the view model publishes next. The confirm dialog
 * is built in onAttach before onViewCreated wires its callback, and the binding exists only
 * between onViewCreated and onDestroyView.
 */
package io.valretec.testapp.ui.main.home.activestop.details

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.View

import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope

import activestop.coroutines.ArrivalTimeUpdater
import activestop.coroutines.DepartureTimeUpdater

import dagger.hilt.android.AndroidEntryPoint

import databinding.FragmentActiveStopDetailsBinding
import app.databinding.FragmentActiveStopBinding

import app.dialogs.ConfirmDialog
import app.ui.listeners.ActionClickListener

import io.valretec.prodapp.R
import app.model.stop.TripPhase as OCStopStatus
import app.model.stop.ActiveStop as Stop
import com.google.android.gms.internal.measurement.y0_2
import io.valretec.testapp.MVVMApplication
import io.valretec.testapp.ui.main.MainActivity
import io.valretec.testapp.ui.main.home.activestop.ActiveStopFragment
import io.valretec.testapp.ui.main.home.activestop.ActiveStopViewModel
import kotlinx.coroutines.launch
import java.util.Date

@AndroidEntryPoint
class DetailsFragment : Hilt_DetailsFragment() {
    /**
     * Scoped to the parent fragment, so this fragment and ActiveStopFragment read and update the
     * same view model instance.
     */
    private val viewModel: ActiveStopViewModel by viewModels(ownerProducer = { requireParentFragment() })
    /**
     * Null when the parent is not an ActiveStopFragment, and then the calls made through it are
     * skipped.
     */
    val activeStopFragment get() = (parentFragment as? ActiveStopFragment)
    /**
     * Set in onViewCreated and cleared in onDestroyView, so no views are kept once the view is
     * gone.
     */
    private var binding: FragmentActiveStopDetailsBinding? = null
    /**
     * Created in onAttach, which runs before onViewCreated reads it; reading it before attach
     * throws UninitializedPropertyAccessException.
     */
    lateinit var confirmDialog: ConfirmDialog
    /**
     * Throws IllegalArgumentException if read before onViewCreated or after onDestroyView.
     */
    private val requireBinding get() = requireNotNull(binding)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        confirmDialog = ConfirmDialog(context).apply {
            setDialogTitle(getString(R.string.manual_mode))
            setMessage(getString(R.string.manual_mode_message))
            noText = getString(R.string.cancel)
            yesText = getString(R.string.proceed)
            binding?.confirmButton?.text = yesText
        }
    }

    override fun onDestroyView() {
        // Dismissed before the view goes away, so the dialog does not outlive the screen it
        // belongs to.
        confirmDialog.dismiss()
        super.onDestroyView()
        binding = null
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentActiveStopDetailsBinding.bind(view)
        requireBinding.btnArrive.setOnClickListener(::onArrive)
        requireBinding.btnCaptureDocument.setOnClickListener(::onCaptureDocument)
        requireBinding.btnDone.setOnClickListener(::onDone)
        requireBinding.btnEditArrival.setOnClickListener(::onEditArrival)
        confirmDialog.onConfirm = ::onDocumentModeConfirm
        // The observer is tied to the view lifecycle, so it gets the latest stop once the view
        // starts and stops receiving updates when the view is destroyed.
        viewModel.mutableActiveStop.observe(viewLifecycleOwner, ::onActiveStopChange)
        // A null or non-Boolean value makes this cast throw.
        viewModel.documentMode.observe(viewLifecycleOwner) { onDocumentModeChange(it as Boolean) }
    }


    private fun onArrive(@Suppress("UNUSED_PARAMETER") v: View?) {
        val menu: Menu? = null
        val item = menu?.findItem(R.id.menu_manual_mode)
        if (item != null) {
            confirmDialog.show()
        } else {
            onConfirmedArrive()
        }
    }

    @SuppressLint("WrongConstant")
    private fun onConfirmedArrive() {
        val stop = viewModel.mutableActiveStop.value
        // Milliseconds; the same value is sent for the stop and shown, so both always agree.
        val arrivalTime = System.currentTimeMillis()

        // The second also runs only when stop is non-null, because also returns its receiver; the
        // update is launched asynchronously and the views below change at once, without waiting
        // for it.
        stop?.also {
            // Sends the arrival with the last position, then reads the stop again.
            viewModel.viewModelScope.launch(viewModel.locationCallback) { ArrivalTimeUpdater(viewModel, Date(arrivalTime)).run() }
        }?.also {
            binding?.also { b ->
                b.tvArrivalStatus.setText(R.string.label_arrived)
                b.ivArrivalStatus.setColorFilter(Color.GREEN)
                b.btnArrive.visibility = View.GONE
                b.cardArrival.visibility = View.VISIBLE
                // When the parent is not an ActiveStopFragment the text becomes null, which a
                // TextView shows as empty.
                b.tvArrivalTime.text = activeStopFragment?.getStopTime(Date(arrivalTime))
            }
            // Saves this stop's id as the active stop last loaded.
            MVVMApplication.lastBadgeCount = it.id
            return
        }
    }

    private fun onCaptureDocument(@Suppress("UNUSED_PARAMETER") v: View?) {
        // Uses the same listener and code as onDocumentModeConfirm, so the button and the dialog's
        // confirm start the same action; here the clicked view is passed, there null.
        ActionClickListener(this, 11).onClick(v)
    }

    private fun onDone(@Suppress("UNUSED_PARAMETER") v: View?) {
        // Does nothing when no stop is loaded; the time is taken at the click, and the screen
        // changes only when the observer receives the updated stop.
        viewModel.mutableActiveStop.value?.also {
            // Sends the departure with the last position, which completes the stop.
            viewModel.viewModelScope.launch(viewModel.locationCallback) { DepartureTimeUpdater(viewModel, Date()).run() }
        }
    }

    private fun onEditArrival(@Suppress("UNUSED_PARAMETER") v: View?) {
        // Returns without showing the picker when viewModel.activeStop holds no value.
        if (viewModel.activeStop.value == null)
            return
        // The parent's arrival time picker sends the picked time with the last position, then
        // reads the stop again, which this fragment's observer shows.
        activeStopFragment?.showArrivalTimePicker()
    }

    private fun onActiveStopChange(stop: Stop?) {
        binding?.also { b ->
            if (stop == null) {
                // With no stop, every text is cleared and both action buttons are hidden, so
                // nothing can be sent.
                b.tvStopName.text = "No Active Stop"
                b.tvAddress.text = ""
                b.textDateTime.text = ""
                b.tvOrder.text = ""
                b.tvNote.text = ""
                b.tvAppointment.text = ""
                b.cardArrival.visibility = View.GONE
                b.tvArrivalTime.text = ""
                b.tvArrivalStatus.text = ""
                b.btnArrive.visibility = View.GONE
                b.btnDone.visibility = View.GONE
            } else {
                b.tvStopName.text = stop.name
                b.tvAddress.text = stop.location?.address
                // The stop's earliest time, or now when it has none.
                b.textDateTime.text = activeStopFragment?.getStopDateTime(stop.earliestTime ?: Date())
                b.tvOrder.text = stop.orderNumber
                b.tvNote.text = stop.note
                b.tvAppointment.text = stop.appointmentNumber

                // The arrival card depends only on whether an arrival time exists, not on the
                // state handled below.
                if (stop.arrivalTime.time != null) {
                    b.cardArrival.visibility = View.VISIBLE
                    b.tvArrivalTime.text = activeStopFragment?.getStopTime(stop.arrivalTime.time!!)
                } else {
                    b.cardArrival.visibility = View.GONE
                    b.tvArrivalTime.text = ""
                }

                // For example, a TRIP_ARRIVED stop with an arrival time shows the arrival card, a
                // green "arrived" status and the Done button, with Arrive hidden; every state
                // other than the two named ones is shown as completed.
                when (stop.state) {
                    OCStopStatus.TRIP_BE_GOING -> {
                        b.tvArrivalStatus.setText(R.string.waiting_on_arrival)
                        b.ivArrivalStatus.setColorFilter(Color.RED)
                        b.btnArrive.visibility = View.VISIBLE
                        b.btnDone.visibility = View.GONE
                    }
                    OCStopStatus.TRIP_ARRIVED -> {
                        b.tvArrivalStatus.setText(R.string.label_arrived)
                        b.ivArrivalStatus.setColorFilter(Color.GREEN)
                        b.btnArrive.visibility = View.GONE
                        b.btnDone.visibility = View.VISIBLE
                    }
                    else -> {
                        b.tvArrivalStatus.setText(R.string.label_completed)
                        b.ivArrivalStatus.setColorFilter(Color.GREEN)
                        b.btnArrive.visibility = View.GONE
                        b.btnDone.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * The hard cast throws ClassCastException if the parent is not an ActiveStopFragment, unlike
     * the safe cast in activeStopFragment.
     */
    private val parentBinding
        get() = (parentFragment as ActiveStopFragment).binding

    // The collapsed bottom sheet is taller while the capture button is shown
    private fun onDocumentModeChange(isDocumentMode: Boolean) {
        binding?.btnCaptureDocument?.visibility = if (isDocumentMode) View.VISIBLE else View.GONE
        // getDimensionPixelSize converts the dimension resource to whole pixels for the device's
        // screen density.
        if(isDocumentMode) parentBinding.bottomSheet.layoutParams.height = resources.getDimensionPixelSize(R.dimen.height_bottom_sheet_collapsed_doc)
        else parentBinding.bottomSheet.layoutParams.height = resources.getDimensionPixelSize(R.dimen.height_bottom_sheet_collapsed)

    }

    private fun onDocumentModeConfirm() {
        // Passes null because no view was clicked; the action is the same one the capture button
        // starts.
        ActionClickListener(this, 11).onClick(null)
    }

    companion object { const val INITIAL_STATE = 0 }
}

/** The time of a stop event as "MM/dd/yy - HH:mm", e.g. "03/14/24 - 09:00". */
private fun ActiveStopFragment.getStopTime(date: Date): String = y0_2.I(date)

/** The stop's date and time, in the same form as its event times. */
private fun ActiveStopFragment.getStopDateTime(date: Date): String = y0_2.I(date)

/**
 * The frame under the active stop screen's header that holds the tabs, their pages and the
 * no-active-stop layout. It is weighted to fill the rest of the screen, so the height set here is
 * its least height.
 */
private val FragmentActiveStopBinding.bottomSheet: View get() = layoutNoActiveStop.root.parent as View
