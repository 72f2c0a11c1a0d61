package io.valretec.testapp.ui.main.stop.details

import android.Manifest
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ScrollView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import app.databinding.DetailsBinding
import app.details.DetailsStateBinder
import app.dialogs.ConfirmDialog
import io.valretec.prodapp.R
import io.valretec.testapp.ui.main.stop.StopDetailsViewModel
import java.util.Date
import timepicker.TimePickerDialog

class DetailsFragment : Hilt_DetailsFragment() {
    companion object { const val NO_FLAGS = 0 }

    lateinit var confirmDialog: ConfirmDialog
    lateinit var timePickerDialog: TimePickerDialog
    var binding: DetailsBinding? = null
    /**
     * Scoped to the parent fragment, so this view model is shared with it. requireParentFragment
     * throws if this fragment is hosted directly by an activity.
     */
    val viewModel by viewModels<StopDetailsViewModel>(ownerProducer = ::requireParentFragment)
    /**
     * Throws outside the window from onViewCreated to onDestroyView, where binding is null.
     */
    val requireBinding get() = requireNotNull(binding)

    /**
     * Registered as a property initializer because AndroidX requires launchers to be registered
     * before the fragment is created. A denied permission does nothing.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) (requireParentFragment() as io.valretec.testapp.ui.main.stop.StopFragment).openCamera()
    }

    fun showTimePicker() {
        // Each opening preselects the current time rather than the last chosen one.
        timePickerDialog.withSelectedTime(Date()).setTitle("Arrival Time").onTimeSelected(viewModel::updateArrivalTime)
        timePickerDialog.show()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        confirmDialog = ConfirmDialog(context).apply {
            setDialogTitle(getString(R.string.manual_mode))
            setMessage(getString(R.string.manual_mode_message))
            noText = getString(R.string.cancel)
            val proceed = getString(R.string.proceed)
            yesText = proceed
            // The dialog's own binding, made when it is first shown: none yet here.
            runCatching { binding }.getOrNull()?.confirmButton?.text = proceed
        }
        val colorAccent = Color.parseColor("#FF212C")
        val colorGray = Color.parseColor("#333333")
        timePickerDialog = TimePickerDialog.TimePickerDialogBuilder(context)
            .setCancelable(true)
            .setDismissOnTouchOutside(true)
            .setMode(1)
            .setAccentColor(colorAccent)
            .setTextColor(colorGray)
            .listener{}
            .build()

    }

    /**
     * The dialogs are built in onAttach and outlive each view. Here only their windows are torn
     * down, and binding is cleared last, after super.
     */
    override fun onDestroyView() {
        // Takes the picker's overlay view off the window, ignoring any failure
        timePickerDialog.runCatching {
            displaying = false
            with(sheet) {
                // Removing a view that is not attached to a window throws, so removal is limited
                // to a view that still has a window token.
                if (view.windowToken != null) windowManager.removeView(view)
            }
        }
        confirmDialog.dismiss()
        super.onDestroyView()
        binding = null

    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        // Looks up every required view; the first one missing is reported by its resource name
        var missingId = R.id.btn_arrive
        // The do/while(false) acts as a breakable block: any missing view breaks out with
        // missingId still naming it, and only a full lookup reaches the return below.
        do {
            val arriveButton = ViewBindings.findChildViewById<AppCompatButton>(v, missingId) ?: break
            missingId = R.id.btn_capture_document
            val captureDocumentButton = ViewBindings.findChildViewById<AppCompatButton>(v, missingId) ?: break
            missingId = R.id.btn_edit_arrival
            val editArrivalButton = ViewBindings.findChildViewById<AppCompatImageButton>(v, missingId) ?: break
            missingId = R.id.btn_edit_departure
            val editDepartureButton = ViewBindings.findChildViewById<AppCompatImageButton>(v, missingId) ?: break
            missingId = R.id.btn_start_tracking
            val startTrackingButton = ViewBindings.findChildViewById<AppCompatButton>(v, missingId) ?: break
            missingId = R.id.card_arrival
            val arrivalCard = ViewBindings.findChildViewById<CardView>(v, missingId) ?: break
            missingId = R.id.card_departure
            val departureCard = ViewBindings.findChildViewById<CardView>(v, missingId) ?: break
            missingId = R.id.img_clock
            // These views are only checked for presence and are not kept in the binding.
            ViewBindings.findChildViewById<AppCompatImageView>(v, missingId) ?: break
            missingId = R.id.iv_address
            ViewBindings.findChildViewById<AppCompatImageView>(v, missingId) ?: break
            missingId = R.id.iv_arrival_status
            val arrivalStatusIcon = ViewBindings.findChildViewById<AppCompatImageView>(v, missingId) ?: break
            missingId = R.id.iv_departure_status
            val departureStatusIcon = ViewBindings.findChildViewById<AppCompatImageView>(v, missingId) ?: break
            missingId = R.id.text_date_time
            val dateTimeText = ViewBindings.findChildViewById<AppCompatTextView>(v, missingId) ?: break
            missingId = R.id.tv_address
            val addressText = ViewBindings.findChildViewById<AppCompatTextView>(v, missingId) ?: break
            missingId = R.id.tv_appointment
            val appointmentText = ViewBindings.findChildViewById<AppCompatTextView>(v, missingId) ?: break
            missingId = R.id.tv_appointment_label
            ViewBindings.findChildViewById<AppCompatTextView>(v, missingId) ?: break
            missingId = R.id.tv_arrival_label
            ViewBindings.findChildViewById<AppCompatTextView>(v, missingId) ?: break
            missingId = R.id.tv_arrival_status
            val arrivalStatusText = ViewBindings.findChildViewById<AppCompatTextView>(v, missingId) ?: break
            missingId = R.id.tv_arrival_time
            val arrivalTimeText = ViewBindings.findChildViewById<AppCompatTextView>(v, missingId) ?: break
            missingId = R.id.tv_departure_label
            ViewBindings.findChildViewById<AppCompatTextView>(v, missingId) ?: break
            missingId = R.id.tv_departure_time
            val departureTimeText = ViewBindings.findChildViewById<AppCompatTextView>(v, missingId) ?: break
            missingId = R.id.tv_note
            val noteText = ViewBindings.findChildViewById<AppCompatTextView>(v, missingId) ?: break
            missingId = R.id.tv_note_label
            ViewBindings.findChildViewById<AppCompatTextView>(v, missingId) ?: break
            missingId = R.id.tv_order
            val orderText = ViewBindings.findChildViewById<AppCompatTextView>(v, missingId) ?: break
            missingId = R.id.tv_order_label
            ViewBindings.findChildViewById<AppCompatTextView>(v, missingId) ?: break
            missingId = R.id.tv_stop_name
            val stopNameText = ViewBindings.findChildViewById<AppCompatTextView>(v, missingId) ?: break
            // The cast result is unused. It throws ClassCastException unless the root view is a
            // ScrollView.
            v as ScrollView
            binding = DetailsBinding(
                arriveButton,
                captureDocumentButton,
                editArrivalButton,
                editDepartureButton,
                startTrackingButton,
                arrivalCard,
                departureCard,
                arrivalStatusIcon,
                departureStatusIcon,
                dateTimeText,
                addressText,
                appointmentText,
                arrivalStatusText,
                arrivalTimeText,
                departureTimeText,
                noteText,
                orderText,
                stopNameText,
            )
            requireBinding.startTrackingButton.setOnClickListener { confirmDialog.show() }
            requireBinding.editArrivalButton.setOnClickListener { showTimePicker() }
            requireBinding.editDepartureButton.setOnClickListener { viewModel.makeDocumentRequest() }
            requireBinding.arriveButton.setOnClickListener { viewModel.startDispatch() }
            requireBinding.captureDocumentButton.setOnClickListener { resultLauncher.launch(Manifest.permission.CAMERA) }
            // Set again on every view creation, because confirmDialog survives across views.
            confirmDialog.onConfirm = { viewModel.onRefresh() }
            // Observers are tied to viewLifecycleOwner, so they stop before onDestroyView clears
            // binding, and requireBinding inside them cannot hit null.
            viewModel.stopDetailsState.observe(viewLifecycleOwner) { state ->
                requireBinding.stopNameText.text = state?.name
                state?.let(DetailsStateBinder(this))
            }
            viewModel.stopSummaryState.observe(viewLifecycleOwner) {
                // Shown only when at least one split needs a reason confirmed. Empty splits hide
                // the button.
                requireBinding.captureDocumentButton.visibility = if (it?.splits.orEmpty().any { it.shouldConfirmReason }) View.VISIBLE else View.GONE
            }
            return
        } while (false)
        // Reached only when a lookup breaks, and missingId holds the first view not found.
        throw NullPointerException("Missing required view with ID: ".plus(v.resources.getResourceName(missingId)))
    }
}
