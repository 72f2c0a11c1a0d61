package io.valretec.testapp.ui.main.home.activestop.details

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.View

import androidx.fragment.app.viewModels

import dagger.hilt.android.AndroidEntryPoint

import databinding.FragmentActiveStopDetailsBinding

import app.dialogs.ConfirmDialog

import io.valretec.prodapp.R
import io.valretec.testapp.data.model.OCStopStatus
import io.valretec.testapp.data.model.Stop
import io.valretec.testapp.ui.main.MainActivity
import io.valretec.testapp.ui.main.home.activestop.ActiveStopFragment
import io.valretec.testapp.ui.main.home.activestop.ActiveStopViewModel
import io.valretec.testapp.utils.updateDateTime

@AndroidEntryPoint
class DetailsFragment : Hilt_DetailsFragment() {
    /**
     * The view model is scoped to the parent fragment, so this fragment reads and changes the same
     * active stop and document mode as ActiveStopFragment.
     */
    private val viewModel: ActiveStopViewModel by viewModels(ownerProducer = { requireParentFragment() })
    /**
     * The safe cast yields null when the parent is not an ActiveStopFragment, so every call
     * through it does nothing in that case.
     */
    val activeStopFragment get() = (parentFragment as? ActiveStopFragment)
    private var binding: FragmentActiveStopDetailsBinding? = null
    lateinit var confirmDialog: ConfirmDialog
    /**
     * Throws IllegalArgumentException if used before the view is bound or after onDestroyView.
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
        // Dismissed here so the dialog, built in onAttach, does not stay on screen once this view
        // is gone.
        confirmDialog.dismiss()
        super.onDestroyView()
        // Cleared after super so callbacks arriving with no view see null and skip their UI
        // updates.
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
        // Observers tied to viewLifecycleOwner are removed with the view, so a recreated view does
        // not receive duplicate callbacks.
        viewModel.activeStop.observe(viewLifecycleOwner, ::onActiveStopChange)
        viewModel.documentMode.observe(viewLifecycleOwner, ::onDocumentModeChange)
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
        val sync = getSync()
        val stop = viewModel.activeStop.value
        // Milliseconds; the same value is stored on the stop and shown, so both always agree.
        val arrivalTime = System.currentTimeMillis()

        // With no active stop nothing is changed, synced or saved.
        stop?.also {
            it.status = OCStopStatus.STATUS_ARRIVED
            it.arrival = arrivalTime
        }?.also {
            sync?.update(it)
            binding?.also { b ->
                b.tvArrivalStatus.setText(R.string.label_arrived)
                b.ivArrivalStatus.setColorFilter(Color.GREEN)
                b.btnArrive.visibility = View.GONE
                b.cardArrival.visibility = View.VISIBLE
                b.tvArrivalTime.text = activeStopFragment?.getStopTime(arrivalTime)
            }
            // Saves this stop's id as the last active stop in the parent's settings.
            activeStopFragment
                ?.getSettingsFacade()
                ?.edit()?.lastActiveStopId = it.stopIdLong
            return
        }
    }

    private fun onCaptureDocument(@Suppress("UNUSED_PARAMETER") v: View?) {
        activeStopFragment?.startDocumentActivity()
    }

    private fun onDone(@Suppress("UNUSED_PARAMETER") v: View?) {
        viewModel.activeStop.value?.also {
            it.markAsDone()
            getSync()?.update(it)
            activeStopFragment?.onDone()
        }
    }

    private fun onEditArrival(@Suppress("UNUSED_PARAMETER") v: View?) {
        // No picker is opened without an active stop to edit.
        if (viewModel.activeStop.value == null)
            return
        updateDateTime(
            context = requireContext(),
            defDate = viewModel.activeStop.value?.arrival,
            onPick = { date ->
                viewModel.activeStop.value?.also {
                    // Only the arrival time changes here, not the status; both the sync and the
                    // data mediator get the edited stop.
                    it.arrival = date
                    getSync()?.update(it)
                    (activity as? MainActivity)
                        ?.dataMediator?.updateStop(it)
                    binding?.also { b ->
                        b.tvArrivalTime.text = activeStopFragment?.getStopTime(date)
                        b.cardArrival.visibility = View.VISIBLE
                    }

                }
            }
        )
    }

    private fun onActiveStopChange(stop: Stop?) {
        binding?.also { b ->
            if (stop == null) {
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
                b.tvAddress.text = stop.address
                // orderTime is in seconds, so the fallback turns the current milliseconds into
                // seconds, e.g. 90_500 ms becomes 90 s.
                b.textDateTime.text = activeStopFragment?.getStopDateTime(stop.orderTime ?: (System.currentTimeMillis() / 1000L))
                b.tvOrder.text = stop.order.toString()
                b.tvNote.text = stop.notes
                // appointmentTime is in seconds and is passed on in milliseconds, e.g. 90 becomes
                // 90_000.
                b.tvAppointment.text = activeStopFragment?.timeToAppointment(stop.appointmentTime * 1000L)

                // The arrival card is only made visible here when an arrival time exists.
                if (stop.arrival != null) {
                    b.cardArrival.visibility = View.VISIBLE
                    b.tvArrivalTime.text = activeStopFragment?.getStopTime(stop.arrival!!)
                }

                when (stop.status) {
                    OCStopStatus.STATUS_NONE -> {
                        b.tvArrivalStatus.setText(R.string.waiting_on_arrival)
                        b.ivArrivalStatus.setColorFilter(Color.RED)
                        b.btnArrive.visibility = View.VISIBLE
                        b.btnDone.visibility = View.GONE
                    }
                    OCStopStatus.STATUS_ARRIVED -> {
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
     * Unlike activeStopFragment, this cast throws if the parent is not an ActiveStopFragment.
     */
    private val binding2
        get() = (parentFragment as ActiveStopFragment).binding

    // The collapsed bottom sheet is taller while the capture button is shown
    private fun onDocumentModeChange(isDocumentMode: Boolean) {
        binding?.btnCaptureDocument?.visibility = if (isDocumentMode) View.VISIBLE else View.GONE
        if(isDocumentMode) binding2.bottomSheet.layoutParams.height = resources.getDimensionPixelSize(R.dimen.height_bottom_sheet_collapsed_doc)
        else binding2.bottomSheet.layoutParams.height = resources.getDimensionPixelSize(R.dimen.height_bottom_sheet_collapsed)

    }

    private fun onDocumentModeConfirm() {
        activeStopFragment?.startDocumentActivity()
    }

    companion object { const val INITIAL_STATE = 0 }
}
