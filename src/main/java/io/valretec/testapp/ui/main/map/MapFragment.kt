/*
 * Shows one stop: its load and stop numbers, name, address and a time window read from the
 * fragment arguments, plus a Google map and a button that hands the stop's coordinates to an
 * external maps app. onViewCreated builds the binding, fills the text, asks the child map fragment
 * for its map and wires the view model's LiveData to updater objects. onMapReady later sets up the
 * map and starts a destination update in the view model's scope. The binding lives from
 * onViewCreated until onDestroyView, and every observer uses viewLifecycleOwner, so none runs
 * after it is cleared.
 */
package io.valretec.testapp.ui.main.map

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import databinding.MapBinding
import app.databinding.NoActivityBinding
import androidx.viewbinding.ViewBindings
import io.valretec.prodapp.R
import io.valretec.testapp.MVVMApplication
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.map.job.ConnectionStatusUpdater
import app.map.job.DestinationUpdater
import app.map.job.DirectionsUpdater
import app.map.job.ExceptionResolver
import app.map.job.LocationHandler
import app.map.job.ShortNameSupplier
import app.map.job.ShortTextSupplier
import app.map.job.UpdateDestinationContinuation

class MapFragment :
    Hilt_MapFragment(),
    OnMapReadyCallback {

    val viewModel: MapViewModel by viewModels()

    private var _binding: MapBinding? = null

    /**
     * Throws if read before onViewCreated sets the backing field or after onDestroyView clears it,
     * so it is only usable while the view exists.
     */
    val binding: MapBinding
        get() = _binding ?: throw IllegalArgumentException("Required value was null.")

    var map: GoogleMap? = null

    var mapOptions: i8.c_2? = null

    var mapDelegate: i8.f_2? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not retained; reads of binding
        // throw until the next onViewCreated.
        _binding = null
    }

    override fun onDetach() {
        super.onDetach()
        // Writes a static tag on the application class that other code can read after this
        // fragment is detached.
        MVVMApplication.currentTag = "ActiveStopFragment"
    }

    /**
     * The lint check is suppressed, so location permission must already be granted when the map
     * becomes ready; otherwise the Maps SDK throws a SecurityException when isMyLocationEnabled is
     * set.
     */
    @SuppressLint("MissingPermission")
    override fun onMapReady(googleMap: GoogleMap) {
        // Bundle.getDouble gives 0.0 for a missing key and the elvis covers missing arguments, so
        // both cases yield 0.0.
        val lat = arguments?.getDouble("latitude") ?: 0.0
        val long = arguments?.getDouble("longitude") ?: 0.0
        this.map = googleMap
        map?.uiSettings?.isZoomControlsEnabled = true
        map?.uiSettings?.isCompassEnabled = true
        map?.uiSettings?.isMyLocationButtonEnabled = true
        map?.uiSettings?.isMapToolbarEnabled = true
        map?.isMyLocationEnabled = true
        map?.isTrafficEnabled = true
        val model = viewModel
        // Launched in viewModelScope, so the work follows the view model's life rather than the
        // view's.
        model.viewModelScope.launch(block = UpdateDestinationContinuation(model, lat, long, null) as suspend CoroutineScope.() -> Unit)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Builds the exception for an absent required child view, naming its resource, so a layout
        // without one fails at once.
        val missingView = { id: Int ->
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
        val btnClose = ViewBindings.findChildViewById(view, R.id.btn_close) as AppCompatImageButton?
            ?: throw missingView(R.id.btn_close)
        val btnGetDirection = ViewBindings.findChildViewById(view, R.id.btn_get_direction) as AppCompatButton?
            ?: throw missingView(R.id.btn_get_direction)
        val cardDetails = ViewBindings.findChildViewById(view, R.id.card_details) as CardView?
            ?: throw missingView(R.id.card_details)
        // These views are only checked for presence; the binding does not keep them.
        ViewBindings.findChildViewById(view, R.id.fragment_map) as FragmentContainerView?
            ?: throw missingView(R.id.fragment_map)
        ViewBindings.findChildViewById(view, R.id.guideline) as Guideline?
            ?: throw missingView(R.id.guideline)
        ViewBindings.findChildViewById(view, R.id.img_clock) as AppCompatImageView?
            ?: throw missingView(R.id.img_clock)
        ViewBindings.findChildViewById(view, R.id.iv_address) as AppCompatImageView?
            ?: throw missingView(R.id.iv_address)
        val layoutNoInternetConnection = ViewBindings.findChildViewById<View>(view, R.id.layout_no_internet_connection)
            ?.let { NoActivityBinding.bind(it) }
            ?: throw missingView(R.id.layout_no_internet_connection)
        val textDateTime = ViewBindings.findChildViewById(view, R.id.text_date_time) as AppCompatTextView?
            ?: throw missingView(R.id.text_date_time)
        val tvAddress = ViewBindings.findChildViewById(view, R.id.tv_address) as AppCompatTextView?
            ?: throw missingView(R.id.tv_address)
        val tvLoadNumber = ViewBindings.findChildViewById(view, R.id.tv_load_number) as AppCompatTextView?
            ?: throw missingView(R.id.tv_load_number)
        ViewBindings.findChildViewById(view, R.id.tv_load_number_label) as AppCompatTextView?
            ?: throw missingView(R.id.tv_load_number_label)
        val tvStopName = ViewBindings.findChildViewById(view, R.id.tv_stop_name) as AppCompatTextView?
            ?: throw missingView(R.id.tv_stop_name)
        val tvStopNumber = ViewBindings.findChildViewById(view, R.id.tv_stop_number) as AppCompatTextView?
            ?: throw missingView(R.id.tv_stop_number)
        ViewBindings.findChildViewById(view, R.id.tv_stop_number_label) as AppCompatTextView?
            ?: throw missingView(R.id.tv_stop_number_label)
        // The layout's root is expected to be a ConstraintLayout.
        view as ConstraintLayout
        // Must be assigned here, before any read of binding below.
        _binding = MapBinding(
            btnClose,
            btnGetDirection,
            cardDetails,
            layoutNoInternetConnection,
            textDateTime,
            tvAddress,
            tvLoadNumber,
            tvStopName,
            tvStopNumber,
        )
        val earliestTime: Date?
        val latestTime: Date?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            earliestTime = arguments?.getSerializable("earliestTime", Date::class.java)
            latestTime = arguments?.getSerializable("latestTime", Date::class.java)
        } else {
            earliestTime = arguments?.getSerializable("earliestTime") as Date?
            latestTime = arguments?.getSerializable("latestTime") as Date?
        }
        binding.tvLoadNumber.text = arguments?.getString("loadNumber")
        binding.tvStopNumber.text = arguments?.getString("number")
        binding.tvStopName.text = arguments?.getString("name")
        binding.tvAddress.text = arguments?.getString("address")
        // A missing time becomes an empty string, so two missing times compare equal and the text
        // stays empty.
        val sdf = SimpleDateFormat("MM/dd/yy - HH:mm", Locale.getDefault())
        var earliestDate = earliestTime?.let { sdf.format(it) } ?: ""
        val latestDate = latestTime?.let { sdf.format(it) } ?: ""
        val dateOnly = lazy(ShortNameSupplier(earliestDate))
        val timeOnly = lazy(ShortTextSupplier(latestDate))

        // Identical strings show once; when the supplier values match, only the part after "- " of
        // the latest is appended, so "03/04/24 - 08:00" and "03/04/24 - 12:00" would give
        // "03/04/24 - 08:00 to 12:00"; otherwise both full strings are joined with " to ".
        if (earliestDate == latestDate) {
            // Start and end are the same, so the time is shown once.
        } else if (dateOnly.value == timeOnly.value) {
            earliestDate = "$earliestDate to ${latestDate.substringAfter("- ")}"
        } else {
            earliestDate = "$earliestDate to $latestDate"
        }
        binding.textDateTime.text = earliestDate
        val mapFragment = childFragmentManager.findFragmentById(R.id.fragment_map)
        // Only a SupportMapFragment gets getMapAsync; otherwise onMapReady never runs and map
        // stays null.
        if (mapFragment is SupportMapFragment) {
            mapFragment.getMapAsync(this)
        }
        binding.btnClose.setOnClickListener {
            // Goes through the activity's back dispatcher, so an enabled back callback gets the
            // event before the default action.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding.btnGetDirection.setOnClickListener {
            // Coordinates are read at click time; missing values give "geo:0.0,0.0".
            val latitude = arguments?.getDouble("latitude") ?: 0.0
            val longitude = arguments?.getDouble("longitude") ?: 0.0
            val uri = Uri.parse("geo:$latitude,$longitude")
            Intent(Intent.ACTION_VIEW, uri).also { intent ->
                intent.resolveActivity(requireActivity().packageManager)?.run {
                    startActivity(intent)
                }
            }
        }
        viewModel.stopState.observe(viewLifecycleOwner, DestinationUpdater(this))
        viewModel.combinedState.observe(viewLifecycleOwner, DirectionsUpdater(this) as (Any?) -> Unit)
        // The state starts at null (no error), and only an error goes on to the resolver.
        viewModel.routeState.observe(viewLifecycleOwner) { error -> error?.let(ExceptionResolver(this)) }
        viewModel.timelineState.observe(viewLifecycleOwner, ConnectionStatusUpdater(this))
        // The application-wide location LiveData is observed through the view lifecycle, so
        // updates stop reaching this fragment after onDestroyView.
        MVVMApplication.locationLiveData.observe(viewLifecycleOwner, LocationHandler(this))
    }

    companion object {

        const val INITIAL_STATE = 0
    }
}
