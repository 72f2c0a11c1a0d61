/*
 * Shows one stop's details. onViewCreated looks up each required view by hand and builds the
 * binding, or throws naming the first missing id. It then sets up the tabbed pager and connects
 * the view model's LiveData to updater objects. It also asks for the last known location and
 * stores it in the view model. The loading dialog is created in onAttach and dismissed in
 * onDestroyView. The back button launches the camera screen with load and stop extras.
 */
package io.valretec.testapp.ui.main.stop

import io.valretec.testapp.ui.base.activity.BaseActivity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import client.ClientApi
import client.ClientOptions
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentStopBinding
import app.databinding.NoActivityBinding
import loading.LoadingDialog
import io.valretec.prodapp.R
import io.valretec.scan_document.ui.camera.CameraActivity
import io.valretec.testapp.MVVMApplication
import io.valretec.testapp.data.service.FCMService
import lifecycle.ViewModelScopes
import location.LastLocationRequest
import app.model.stop.Details
import app.pager.DetailsPagerAdapter
import stopdetails.ConnectionStatusUpdater
import stopdetails.DialogVisibilitySetter
import stopdetails.ErrorUpdater
import stopdetails.NotificationUpdater
import stopdetails.StopDetailsUpdater
import stopdetails.TabTitleSetter
import tasks.MainExecutor
import flows.FlowUtils as DialogUtils
import views.ViewFinder

@AndroidEntryPoint
class StopFragment : Hilt_StopFragment() {

    private var _binding: FragmentStopBinding? = null
    /**
     * requireNotNull throws IllegalArgumentException if this is read before onViewCreated assigns
     * _binding or after onDestroyView clears it.
     */
    val binding get() = requireNotNull(_binding)
    val viewModel: StopDetailsViewModel by viewModels()

    /**
     * Assigned in onAttach, which runs before onViewCreated and onDestroyView use it.
     */
    private lateinit var loadingDialog: LoadingDialog


    override fun onAttach(context: Context) {
        super.onAttach(context)
        val builder = LoadingDialog.LoadingDialogBuilder(context)
        // The user cannot dismiss the dialog. Only the loading observer shows and hides it.
        builder.cancelable = false
        loadingDialog = builder.build()
    }


    override fun onDestroyView() {
        loadingDialog.dismiss()
        super.onDestroyView()
        // Clearing the binding releases the destroyed view tree. Later reads of binding throw.
        _binding = null
    }

    override fun onDetach() {
        super.onDetach()
        // Posts 112 to the application-wide intLiveData each time this fragment detaches.
        MVVMApplication.intLiveData.value = 112
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each lookup records its id so a missing view can be reported by name
        var missingId = R.id.btn_back
        // The guideline and both label views are only checked for presence and are not kept in the
        // binding. If, say, the pager is absent, missingId still holds R.id.pager when control
        // reaches the throw.
        val btnBack = ViewFinder.find(R.id.btn_back, view) as AppCompatImageButton?
        if (btnBack != null) {
            missingId = R.id.guideline
            if ((ViewFinder.find(R.id.guideline, view) as Guideline?) != null) {
                missingId = R.id.layout_no_internet_connection
                val noInternetView = ViewFinder.find(R.id.layout_no_internet_connection, view)
                if (noInternetView != null) {
                    val noInternetBinding = NoActivityBinding.bind(noInternetView)
                    missingId = R.id.pager
                    val pager = ViewFinder.find(R.id.pager, view) as ViewPager2?
                    if (pager != null) {
                        missingId = R.id.tab_details
                        val tabDetails = ViewFinder.find(R.id.tab_details, view) as TabLayout?
                        if (tabDetails != null) {
                            missingId = R.id.tv_load_number
                            val tvLoadNumber = ViewFinder.find(R.id.tv_load_number, view) as AppCompatTextView?
                            if (tvLoadNumber != null) {
                                missingId = R.id.tv_load_number_label
                                if ((ViewFinder.find(R.id.tv_load_number_label, view) as AppCompatTextView?) != null) {
                                    missingId = R.id.tv_status
                                    val tvStatus = ViewFinder.find(R.id.tv_status, view) as AppCompatTextView?
                                    if (tvStatus != null) {
                                        missingId = R.id.tv_stop_number
                                        val tvStopNumber = ViewFinder.find(R.id.tv_stop_number, view) as AppCompatTextView?
                                        if (tvStopNumber != null) {
                                            missingId = R.id.tv_stop_number_label
                                            if ((ViewFinder.find(R.id.tv_stop_number_label, view) as AppCompatTextView?) != null) {
                                                // Assumes the root view is a ConstraintLayout. Any
                                                // other root throws ClassCastException.
                                                val root = view as ConstraintLayout
                                                _binding = FragmentStopBinding(
                                                    btnBack,
                                                    noInternetBinding,
                                                    pager,
                                                    tabDetails,
                                                    tvLoadNumber,
                                                    tvStatus,
                                                    tvStopNumber
                                                )

                                                val fragmentAdapter = DetailsPagerAdapter(this, 1)
                                                // The adapter must be set before attach(), which
                                                // throws IllegalStateException if the pager has no
                                                // adapter. An offscreenPageLimit of 1 keeps one
                                                // neighbouring page alive on each side.
                                                TabLayoutMediator(binding.tabDetails, binding.pager, TabTitleSetter(this)).apply {
                                                    binding.pager.offscreenPageLimit = 1
                                                    binding.pager.adapter = fragmentAdapter
                                                    attach()
                                                }

                                                // The button looked up as btn_back opens the camera
                                                // screen.
                                                binding.btnBack.setOnClickListener {
                                                    openCamera()
                                                }

                                                // Observers are bound to viewLifecycleOwner, so they
                                                // stop when the view is destroyed and are registered
                                                // again on each view creation.
                                                viewModel.stopDetailsState.observe(viewLifecycleOwner, StopDetailsUpdater(this))
                                                viewModel.stopLoadState.observe(viewLifecycleOwner, ConnectionStatusUpdater(this))
                                                viewModel.loading.observe(viewLifecycleOwner, DialogVisibilitySetter(loadingDialog))
                                                viewModel.error.observe(viewLifecycleOwner, ErrorUpdater(this))
                                                // A fresh LiveData is built over the notification
                                                // flow for each view instance.
                                                ViewModelScopes.toLiveData(DialogUtils.toFlow(FCMService.notificationFlow)).observe(viewLifecycleOwner,
                                                    NotificationUpdater(this)
                                                )
                                                // The cast throws if the host activity is not a
                                                // BaseActivity. The location may be null and is
                                                // delivered on the main executor.
                                                activity?.let {
                                                    LastLocationRequest(
                                                        it as BaseActivity,
                                                        null,
                                                        LastLocationRequest.api,
                                                        ClientApi.Options.NONE,
                                                        ClientOptions.Settings.DEFAULT
                                                    ).lastLocation.addOnSuccessListener(MainExecutor.INSTANCE) { location: Location? ->
                                                        viewModel.lastLocation = location
                                                    }
                                                }
                                                // The only exit on success. Every missing view falls
                                                // through to the throw below.
                                                return
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name of the first view that was not
        // found.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Both stop extras are null when no details have been loaded yet. If the fragment has no
     * arguments, load_id and load_number are put as null. A missing load_id key with arguments
     * present gives 0.
     */
    fun openCamera() {
        val intent = Intent(requireContext(), CameraActivity::class.java)
        val details = viewModel.stopDetailsState.value as Details?
        intent.putExtra("NAVIGATION_CAPTURE_DOCS", "NAV_FROM_STOP_SCREEN")
        intent.putExtra("load_id", arguments?.getInt("load_id"))
        intent.putExtra("load_number", arguments?.getString("load_number"))
        intent.putExtra("stop_id", details?.id)
        intent.putExtra("stop_name", details?.name)
        startActivity(intent)
    }

    companion object { const val DEFAULT_VALUE = 0 }
}
