/*
 * Shows the active stop screen. It binds its views by hand, sets up a tabbed pager, and observes
 * view model and application-wide LiveData to drive the loading dialog, the connectivity state,
 * the no-active-stop panel and data refreshes. The dialogs are built in onAttach and torn down in
 * onDestroyView. The binding exists only from onViewCreated until onDestroyView, so every observer
 * is tied to viewLifecycleOwner. The time picker passes the chosen time to ArrivalTimeUpdater,
 * which runs in the view model's scope.
 */
package io.valretec.testapp.ui.main.home.activestop

import adapters.ActiveStopPagerAdapter
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import app.dialogs.DialogClickListener
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.model.stop.ActiveStop
import androidx.viewpager2.widget.ViewPager2
import activestop.coroutines.ArrivalTimeUpdater
import location.LastLocationRequest
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.FragmentActiveStopBinding
import app.databinding.NoActivityBinding as LayoutNoInternetConnectionBinding
import loading.LoadingDialog
import flows.FlowUtils
import formatting.TimeFormatter
import io.valretec.prodapp.R
import io.valretec.testapp.MVVMApplication
import io.valretec.testapp.data.service.FCMService
import io.valretec.testapp.ui.main.MainActivity
import layouts.LayoutNoActiveStopBinding
import app.ui.documentdetails.TabConfigurator
import timepicker.TimePickerDialog
import views.ViewLookup
import java.util.Date
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ActiveStopFragment :
    Hilt_ActiveStopFragment(R.layout.fragment_active_stop) {

    /**
     * The view model is scoped to this fragment and is created lazily on first access, so it
     * survives view recreation.
     */
    val viewModel by viewModels<ActiveStopViewModel>()
    /**
     * This is null before onViewCreated and after onDestroyView; it is non-null only while the
     * fragment has a view.
     */
    private var _binding: FragmentActiveStopBinding? = null

    /**
     * requireNotNull throws IllegalArgumentException if this is read while _binding is null, so
     * any access outside the view lifecycle fails immediately.
     */
    val binding get() = requireNotNull(_binding)

    /**
     * Both dialogs are built once per attach and reused across view recreations. Because they are
     * lateinit, reading them before onAttach throws UninitializedPropertyAccessException.
     */
    private lateinit var loadingDialog: LoadingDialog
    private lateinit var timePickerDialog: TimePickerDialog

    companion object {
        const val defaultIndex = 0
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The dialog is not cancelable, so the user cannot dismiss it; in this fragment only the
        // documentModeLiveData observer and onDestroyView dismiss it.
        loadingDialog = LoadingDialog.Builder(context).apply { cancelable = false }.build()
        // A six-digit hex string parses to a fully opaque color.
        val red = Color.parseColor("#FF212C")
        val textColor = Color.parseColor("#333333")

        timePickerDialog = TimePickerDialog.Builder(context).apply {
            this.showTitle = true
            this.showButtons = true
            this.style = 1
            this.accentColor = red
            this.textColor = textColor
            this.formatter = TimeFormatter(9)
        }.build()
    }

    /**
     * The dialogs are torn down before super.onDestroyView, and the binding is cleared last.
     */
    override fun onDestroyView() {
        loadingDialog.dismiss()
        timePickerDialog.apply {
            // Any exception thrown while hiding the picker or removing its overlay is swallowed,
            // so teardown still reaches super.onDestroyView and the binding reset.
            runCatching {
                isShowing = false
                overlay.apply {
                    // windowToken is non-null only while the view is attached to a window, so
                    // removeView is called only for a view that is currently added.
                    if (view.windowToken != null) {
                        windowManager.removeView(view)
                    }
                }
            }
        }
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Binds the layout by hand; the id of the first missing required view is reported
        var missingId = R.id.btn_back
        // Before each lookup, missingId is set to that view's id, so the first lookup that returns
        // null makes the block yield null and the elvis operator reports that id. For example, a
        // missing pager leaves missingId at R.id.pager.
        _binding = run bind@{
            val btnBack = ViewLookup.findChildViewById(R.id.btn_back, view) as AppCompatImageButton?
                ?: return@bind null
            missingId = R.id.btn_direction
            val btnDirection = ViewLookup.findChildViewById(R.id.btn_direction, view) as AppCompatImageButton?
                ?: return@bind null
            missingId = R.id.guideline
            // The guideline and the two label views are looked up only to check that they exist;
            // the block does not keep them.
            ViewLookup.findChildViewById(R.id.guideline, view) as Guideline? ?: return@bind null
            missingId = R.id.layout_no_active_stop
            val noActiveStopView = ViewLookup.findChildViewById(R.id.layout_no_active_stop, view)
                ?: return@bind null
            // This lookup searches inside the panel and throws with its own id, because missingId
            // still holds the panel's id at this point.
            val tvNoDocumentLabel =
                ViewLookup.findChildViewById(R.id.tv_no_document_label, noActiveStopView) as AppCompatTextView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            noActiveStopView.resources.getResourceName(R.id.tv_no_document_label)
                    )
            val layoutNoActiveStop =
                LayoutNoActiveStopBinding(noActiveStopView as LinearLayoutCompat, tvNoDocumentLabel)
            missingId = R.id.layout_no_internet_connection
            val noInternetView = ViewLookup.findChildViewById(R.id.layout_no_internet_connection, view)
                ?: return@bind null
            val layoutNoInternetConnection = LayoutNoInternetConnectionBinding.bind(noInternetView)
            missingId = R.id.pager
            val pager = ViewLookup.findChildViewById(R.id.pager, view) as ViewPager2? ?: return@bind null
            missingId = R.id.tab_details
            val tabDetails = ViewLookup.findChildViewById(R.id.tab_details, view) as TabLayout?
                ?: return@bind null
            missingId = R.id.tv_load_number
            val tvLoadNumber = ViewLookup.findChildViewById(R.id.tv_load_number, view) as AppCompatTextView?
                ?: return@bind null
            missingId = R.id.tv_load_number_label
            ViewLookup.findChildViewById(R.id.tv_load_number_label, view) as AppCompatTextView?
                ?: return@bind null
            missingId = R.id.tv_stop_number
            val tvStopNumber = ViewLookup.findChildViewById(R.id.tv_stop_number, view) as AppCompatTextView?
                ?: return@bind null
            missingId = R.id.tv_stop_number_label
            ViewLookup.findChildViewById(R.id.tv_stop_number_label, view) as AppCompatTextView?
                ?: return@bind null
            missingId = R.id.tv_title
            val tvTitle = ViewLookup.findChildViewById(R.id.tv_title, view) as AppCompatTextView?
                ?: return@bind null
            // This cast throws ClassCastException if the root is not a ConstraintLayout; the cast
            // value is not used.
            view as ConstraintLayout
            FragmentActiveStopBinding(
                btnBack, btnDirection, layoutNoActiveStop, layoutNoInternetConnection,
                pager, tabDetails, tvLoadNumber, tvStopNumber, tvTitle
            )
        } ?: throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )

        val adapter = ActiveStopPagerAdapter(this)
        // TabLayoutMediator.attach throws IllegalStateException if the pager has no adapter, so
        // the adapter is set before attach is called inside this apply block.
        TabLayoutMediator(
            binding.tabDetails, binding.pager,
            TabConfigurator(this, 1)
        ).apply {
            // Visibility is read from MainActivity.isStarted only when the view is created; later
            // changes to that flag have no effect.
            binding.btnBack.visibility = if (MainActivity.isStarted) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // One page on each side of the current page stays created off screen.
            binding.pager.offscreenPageLimit = 1
            binding.pager.adapter = adapter
            attach()
        }

        binding.btnBack.setOnClickListener {
            // Any dialog shown under CancelDocumentDialog.TAG is dismissed before the activity
            // finishes with the BACK result.
            DialogFragmentHelper.dismiss(
                childFragmentManager,
                CancelDocumentDialog.TAG
            )
            ActivityHelper.setResultAndFinish(activity, MainActivity.BACK)
        }
        // The directions button opens the stop on the map (the arrival picker is the details tab's).
        binding.btnDirection.setOnClickListener(DialogClickListener(this, 6))

        // A null value shows the loading dialog, and an ActiveStop goes to MD.updateStopView; any
        // other type falls through with no effect.
        viewModel.activeStop.observe(viewLifecycleOwner) { result ->
            when (result) {
                is ActiveStop -> MD.updateStopView(binding, result)
                null -> loadingDialog.show()
            }
        }

        // Both null and false take the disconnected branch.
        viewModel.locationUpdates.observe(viewLifecycleOwner) { isConnected ->
            if (isConnected == true) {
                MD.updateConnectivity(binding, true)
            } else {
                MD.updateConnectivity(binding, false)
            }
        }

        // This local holds the same instance as loadingDialog.
        val dialog = loadingDialog
        viewModel.documentModeLiveData.observe(viewLifecycleOwner) { visible ->
            when (visible) {
                true -> {
                    dialog.show()
                }

                else -> {
                    dialog.dismiss()
                }
            }
        }

        viewModel.selectedStopLiveData.observe(viewLifecycleOwner) { selectedStop ->
            binding.layoutNoActiveStop.apply {
                // Only ActiveStopValue and ResolveStopValue hide the panel, and every other listed
                // state shows it. Only ResolvedException sets the label, so the other visible
                // states keep whatever text was set last.
                when (selectedStop) {
                    is ActiveStopValue -> root.visibility = View.GONE
                    is CurrentDocumentValue -> root.visibility = View.VISIBLE
                    is NoDocumentValue -> root.visibility = View.VISIBLE
                    is RestStopValue -> root.visibility = View.VISIBLE
                    is ResolvedException -> {
                        root.visibility = View.VISIBLE
                        val resId = selectedStop.exception.resId
                        // getString needs the fragment to be attached; the resource id comes from
                        // the resolved exception.
                        val msg = getString(
                            resId
                        )
                        tvNoDocumentLabel.text = msg
                    }

                    is ResolveStopValue -> root.visibility = View.GONE
                    is ShipperValue -> root.visibility = View.VISIBLE
                    is TransferStopValue -> root.visibility = View.VISIBLE
                }
            }
        }


        // asLiveData starts collecting the notification flow when this observer becomes active,
        // and each notification is passed to MD.parseMessage with the child fragment manager.
        FlowUtils.toFlow(FCMService.notificationFlow)
            .asLiveData()
            .observe(viewLifecycleOwner) { notification ->
                MD.parseMessage(notification, childFragmentManager)
            }

        // This application-wide LiveData is observed per view. The activity passed along may be
        // null if the fragment is detached.
        MVVMApplication.intLiveData.observe(viewLifecycleOwner) { result ->
            MD.exitOnResult(activity, result)
        }

        MVVMApplication.stateLiveData.observe(viewLifecycleOwner) { isRefresh ->
            if (isRefresh) {
                MD.refreshActiveStopData(viewModel, binding)
            }
        }

        // Skipped when detached. lastLocation can succeed with a null Location, which is stored in
        // the view model as is.
        context?.let { context ->
            LastLocationRequest(context, null, LastLocationRequest.api, null, null)
                .lastLocation.addOnSuccessListener { viewModel.lastLocation = it }
        }
    }

    /**
     * Each call resets the picker to the current time and replaces its callback, so only the
     * latest callback receives the selection.
     */
    fun showArrivalTimePicker() {
        timePickerDialog.selectedDate = Date()
        timePickerDialog.title = "Arrival Time"
        // viewModel.locationCallback is passed as the coroutine context. Because the work runs in
        // viewModelScope, it continues after the fragment's view is destroyed.
        timePickerDialog.callback = TimePickerDialog.ObserverListener { viewModel.viewModelScope.launch(viewModel.locationCallback) { ArrivalTimeUpdater(viewModel, it).run() } }
        // This requires onAttach to have run, because timePickerDialog is lateinit.
        timePickerDialog.show()
    }
}
