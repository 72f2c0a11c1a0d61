/*
 * Hosts the main screens. onCreate asks the view model whether the driver is on duty or has trips,
 * trims the bottom navigation menu and start destination to match, then wires view model and
 * application-wide LiveData to handler objects, starts and binds the location update service, and
 * routes launch intent extras to fragments. The handlers and the companion helpers work through
 * the activity's public fields: the shared message dialog, the badge and the bound service. The
 * connectivity receiver is registered in onStart and removed in onStop, while the location
 * receiver, service binding and disposables are set up in onCreate and released in onDestroy.
 */
package io.valretec.testapp.ui.main

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.LocationManager
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.IBinder
import android.view.Gravity
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.google.android.gms.internal.measurement.y0_2
import location.LastLocationRequest
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.datepicker.q_2
import com.google.android.material.navigation.NavigationBarView
import com.google.gson.Gson
import io.valretec.core.data.model.document.Document
import io.valretec.prodapp.R
import io.valretec.prodapp.databinding.ActivityMainBinding
import io.valretec.prodapp.databinding.DialogRequestPermissionInAndroidQBinding
import io.valretec.prodapp.databinding.FragmentServiceLocationBinding
import io.valretec.testapp.MVVMApplication
import io.valretec.testapp.data.model.NotificationData
import io.valretec.testapp.data.service.FCMService
import io.valretec.testapp.data.service.LocationUpdateService
import io.valretec.testapp.ui.main.loaddetails.LoadDetailsFragment
import io.valretec.testapp.ui.main.next_stops.LordaViaFragment
import io.valretec.testapp.ui.splash.SplashActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlin.reflect.KClass
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import app.callbacks.ResultCallbacks
import app.dialogs.LocationRequestDialog
import app.dialogs.MessagesDialog
import app.dispatch2.CallableSource
import app.exceptions.AccountLockedException
import app.exceptions.InvalidPhoneNumberException
import app.exceptions.LoginRequiredException
import app.exceptions.SessionExpiredException
import app.fragments.showFragment
import loading.LoadingDialog
import app.logging.AppLog
import app.main.callbacks.ActiveStopCodeHandler
import io.valretec.testapp.ui.main.home.activestop.ActiveStopFragment
import app.main.callbacks.CallbackAdapter
import app.main.callbacks.CaptureRequestHolder
import app.main.callbacks.ConnectionStatusHandler
import app.main.callbacks.CountHandler
import app.main.callbacks.ErrorCodeHandler
import app.main.callbacks.ErrorCodeHandler2
import app.main.callbacks.HasDocumentCoroutine
import app.main.callbacks.LoadDetailsCoroutine
import app.main.callbacks.LoadingStateHandler
import app.main.callbacks.LocationDialogToggle
import app.main.callbacks.MessageDismissAction
import app.main.callbacks.NavigationHandler
import app.main.callbacks.NotificationTripHandler
import app.main.callbacks.ParseMessageRef
import app.main.callbacks.SignOutCoroutine
import app.main.callbacks.StateHandler
import app.main.callbacks.TripInfoHandler
import app.main.callbacks.UnsafeStatusHandler
import app.main.callbacks.UpdateConnectionStatusRef
import app.network2.ConnectivityReceiver
import app.permissions.PermissionHelper
import app.ui.listeners.ActionClickListener
import errors.ErrorHandler
import ui.util.PermissionUtils
import app.ui.util.toFlow
import app.util.ReceiverRegistrar

/**
 * Receives permission results through PermissionHelper.PermissionCallbacks, and as ErrorHandler
 * turns exceptions into message dialogs in showError.
 */
class MainActivity : Hilt_MainActivity(), PermissionHelper.PermissionCallbacks, ResultCallbacks,
    ErrorHandler {

    companion object {
        var lastTag: String? = null
        var isStarted = false

        /** The result the active stop screen finishes with when its back button is pressed. */
        const val BACK = android.app.Activity.RESULT_CANCELED

        /**
         * With a count of 0 the badge is hidden. With no badge created, because the driver is not
         * on duty, this does nothing.
         */
        fun updateDocumentsBadge(activity: MainActivity, count: Int) {
            activity.documentsBadge?.setVisible(count != 0)
            activity.documentsBadge?.number = count
        }

        /**
         * The message dialog is shared, so the title is reset to null and the dismiss handler
         * replaced, otherwise a title or sign-out handler set by showNoInternetDialog or
         * showErrorMessage would carry over.
         */
        fun showMessageDialog(activity: MainActivity, message: String) {
            activity.messageDialog.setDialogTitle(null)
            activity.messageDialog.setMessage(message)
            activity.messageDialog.onDismiss = MessageDismissAction
            activity.messageDialog.show()
        }
    }

    /**
     * Created in onCreate only when the driver is on duty; otherwise it stays null and every call
     * through it is skipped.
     */
    var documentsBadge: BadgeDrawable? = null
    /**
     * Its isConnected LiveData feeds UpdateConnectionStatusRef, and it only receives broadcasts
     * between onStart and onStop.
     */
    lateinit var networkChangeReceiver: ConnectivityReceiver
    /**
     * These lateinit fields are assigned in onCreate; onConfigurationChanged, showError and
     * onDestroy read them, so they rely on onCreate having run first.
     */
    lateinit var loadingDialog: LoadingDialog
    lateinit var messageDialog: MessagesDialog
    lateinit var dialogRequestLocation: LocationRequestDialog
    lateinit var binding: ActivityMainBinding
    /**
     * Set while the service is bound; cleared when the connection is lost or in onDestroy.
     */
    var locationService: LocationUpdateService? = null
    /**
     * Kept so that a second permanent denial does not stack a new dialog over one that is still
     * showing.
     */
    var permissionDialog: AlertDialog? = null
    /**
     * Full-screen, non-cancelable dialog that requestCurrentLocation shows while location
     * permissions are missing.
     */
    var serviceLocationDialog: Dialog? = null
    /**
     * True until onServiceConnected runs, and true again after the connection is lost.
     */
    var isServiceUnbound = true

    /**
     * Released in onDestroy with dispose, which also disposes anything added to it later.
     */
    val compositeDisposable = CompositeDisposable()

    val viewModel: MainViewModel by viewModels()

    /**
     * Recomputed by checkLocationEnabled: true when either the GPS or the network provider is on.
     */
    var isLocationEnabled = true

    val locationEnabledData = MutableLiveData<Boolean>()

    val documentLiveData = MutableLiveData<Document>()

    /**
     * On connect the binder is cast to LocationUpdateService.LocationBinder, and any other binder
     * type throws ClassCastException. The service's location flow is then observed for this
     * activity's lifecycle, with every value forwarded to viewModel.updateLocation.
     */
    val locationServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            val binder = service as LocationUpdateService.LocationBinder
            locationService = binder.service
            isServiceUnbound = false
            binder.service.locationFlow.asLiveData().observe(
                this@MainActivity,
                FunctionObserver(viewModel::updateLocation)
            )
        }

        // Android calls this when the connection to the service is lost, not on unbindService, so
        // onDestroy clears locationService itself.
        override fun onServiceDisconnected(name: ComponentName) {
            locationService = null
            isServiceUnbound = true
        }
    }

    /**
     * Only PROVIDERS_CHANGED_ACTION intents rerun checkLocationEnabled; other actions matched by
     * the filter registered in onCreate have no effect.
     */
    val locationReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == LocationManager.PROVIDERS_CHANGED_ACTION) {
                checkLocationEnabled()
            }
        }
    }

    /**
     * Only request code 39 is handled: a grant restarts the app through SplashActivity, and
     * navigateTo also finishes this activity.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: ArrayList<String>) {
        if (requestCode == 39) {
            navigateTo(SplashActivity::class, null)
        }
    }

    /**
     * Acts only for request code 39 and only when PermissionHelper.isPermanentlyDenied reports
     * true for the denied permissions; other denials are ignored.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: ArrayList<String>) {
        val permissionDenied = PermissionHelper.isPermanentlyDenied(this, perms)

        if (requestCode == 39 && permissionDenied) {
            // Permissions permanently denied: explain them in a dialog
            if (permissionDialog == null || permissionDialog?.isShowing?.not()!!) {
                permissionDialog = AlertDialog.Builder(this)
                    .create().apply {
                        val binding = DialogRequestPermissionInAndroidQBinding.inflate(layoutInflater)
                        binding.button.setOnClickListener(ActionClickListener(this@MainActivity, 9))
                        // The transparent background lets the inflated layout draw its own shape
                        // in place of the default dialog frame, and the gravity centers it.
                        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        window?.apply {
                            attributes = attributes.apply { gravity = Gravity.CENTER }
                        }
                        setView(binding.root)
                        // With cancel disabled, back presses and outside taps do not close it; the
                        // only exit is the button wired to ActionClickListener.
                        setCancelable(false)
                        show()
                    }
            }
        }
    }

    /**
     * null does nothing. Phone, locked-account, login-required and session-expired errors go
     * through showErrorMessage, so dismissing them signs out. A SessionExpiredException with a
     * non-empty message gets the session-expired title, while a null or empty message gets the
     * phone-number-change title. IOException shows the no-internet dialog, and any other error
     * shows its message, or an empty text when it has none.
     */
    override fun showError(e: Throwable?) = when (e) {
        null -> Unit
        is InvalidPhoneNumberException -> showErrorMessage(
            message = io.valretec.prodapp.R.string.error_phone_number_invalid
        )
        is AccountLockedException -> showErrorMessage(
            message = io.valretec.prodapp.R.string.error_account_is_locked
        )
        is LoginRequiredException -> showErrorMessage(
            message = io.valretec.prodapp.R.string.message_please_login_again
        )
        is SessionExpiredException -> showErrorMessage(
            message = io.valretec.prodapp.R.string.message_please_login_again,
            title = if (!e.message.isNullOrEmpty())
                io.valretec.prodapp.R.string.title_session_expired
            else
                io.valretec.prodapp.R.string.title_phone_number_change
        )
        is IOException -> showNoInternetDialog()
        else -> showMessageDialog(this@MainActivity, e.message ?: "")
    }

    /**
     * Fulfils an inherited property with this activity itself.
     */
    override val activity = this

    /**
     * For example, GPS off and network on gives true, and both off gives false. postValue may be
     * called from any thread and reaches the LocationDialogToggle observer set up in onCreate on
     * the main thread.
     */
    fun checkLocationEnabled() {
        val locationService = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val gpsEnabled = locationService.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val networkEnabled = locationService.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        isLocationEnabled = gpsEnabled || networkEnabled
        MVVMApplication.locationEnabled.postValue(isLocationEnabled)
    }

    /**
     * Runs instead of recreation only for configuration changes the activity declares it handles.
     * A showing message dialog is dismissed and shown again so its window is rebuilt under the new
     * configuration.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (messageDialog.isShowing) {
            messageDialog.apply {
                dismiss()
                show()
            }
        }
        // The value posted is the display's Surface.ROTATION_* constant.
        MVVMApplication.screenRotation.postValue(windowManager.defaultDisplay.rotation)
    }

    /**
     * Order matters here: the layout must be set before the NavHostFragment can be found, and the
     * graph is changed before it is assigned to the controller.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val mVVMApplication: MVVMApplication = application as MVVMApplication
        mVVMApplication.component
        super.onCreate(savedInstanceState)

        // Inflates activity_main, makes it the content view and returns its binding; the
        // fragment_container looked up below lives in this layout.
        binding = DataBindingUtil.setContentView(this, io.valretec.prodapp.R.layout.activity_main)

        networkChangeReceiver = ConnectivityReceiver()

        // Non-cancelable, so the user cannot dismiss it while work is in progress.
        loadingDialog = LoadingDialog.LoadingDialogBuilder(this).apply { cancelable = false }.build()
        messageDialog = MessagesDialog(this)
        dialogRequestLocation = LocationRequestDialog(this)

        val navHostFragment: NavHostFragment =
            supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
        val navController = navHostFragment.navController
        // Inflated but not yet assigned, so its start destination can still be changed below
        // before navController.graph is set.
        val graph =
            navController.navInflater.inflate(io.valretec.prodapp.R.xml.graph_home)

        // runBlocking holds the main thread until HasDocumentCoroutine completes, and its Boolean
        // result is the on-duty flag.
        val isOnDuty = runBlocking(block = HasDocumentCoroutine(viewModel, null))
        val isDriverWithTrips = viewModel.isDriverWithTrips()

        val navView: NavigationBarView = binding.navigation
        // Trips but not on duty removes only the documents tab. On duty without trips removes the
        // loads and active stop tabs and starts at documents. Both keeps every tab. With neither,
        // all three tabs go, the graph starts at the dashboard, and the navigation bar is not
        // wired to the controller.
        if (isDriverWithTrips || isOnDuty) {
            if (isDriverWithTrips.not()) {
                navView.menu.removeItem(R.id.fragment_my_loads)
                navView.menu.removeItem(R.id.fragment_active_stop)
                graph.setStartDestination(R.id.fragment_documents)
            } else if (!isOnDuty) {
                navView.menu.removeItem(R.id.fragment_documents)
            }

            // The documents tab exists only when on duty, so the badge is created in exactly that
            // case.
            if (isOnDuty) documentsBadge = binding.navigation.getOrCreateBadge(R.id.fragment_documents)

            // Assigned after setStartDestination so that the controller starts from the adjusted
            // destination.
            navController.graph = graph

            binding.navigation.setupWithNavController(navController)
        } else {
            navView.menu.removeItem(R.id.fragment_my_loads)
            navView.menu.removeItem(R.id.fragment_active_stop)
            navView.menu.removeItem(R.id.fragment_documents)
            graph.setStartDestination(R.id.fragment_dashboard)
            navController.graph = graph
        }

        // Ticks at once and then every 30 seconds, each tick reaching NotificationTripHandler on
        // the main thread.
        val tripDisposable = Observable.interval(0, 30, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(NotificationTripHandler(this@MainActivity))
        y0_2.a(tripDisposable, compositeDisposable)

        // Observing with this activity as lifecycle owner means each handler runs only while the
        // activity is at least started, and is removed when it is destroyed.
        viewModel.loadingState.observe(this, FunctionObserver(LoadingStateHandler(this)))
        viewModel.stateLiveData.observe(this, FunctionObserver(StateHandler(this)))
        viewModel.errorLiveData.observe(this, FunctionObserver(ErrorCodeHandler(this)))
        MVVMApplication.navigationEvent.observe(this, FunctionObserver(NavigationHandler(this)))
        MVVMApplication.intLiveData.observe(this, FunctionObserver(ActiveStopCodeHandler(this)))
        MVVMApplication.tripInfo.observe(this, FunctionObserver(TripInfoHandler(this)))
        MVVMApplication.locationEnabled.observe(this, FunctionObserver(LocationDialogToggle(this)))
        MVVMApplication.documentCount.observe(this, FunctionObserver(CountHandler(this)))
        // Registered under the key "MainActivity"; onDestroy removes it with that same string, so
        // the two keys must stay equal.
        MVVMApplication.callbackRegistry.register("MainActivity", ErrorCodeHandler2(this@MainActivity))
        viewModel.unsafeStatus.observe(this, FunctionObserver(UnsafeStatusHandler(this)))
        viewModel.connectionStatus.observe(this, FunctionObserver(ConnectionStatusHandler(this)))
        networkChangeReceiver.isConnected.observe(
            this,
            FunctionObserver(UpdateConnectionStatusRef(viewModel))
        )
        // FCM messages are turned into LiveData, so ParseMessageRef only receives them while the
        // activity is started.
        FCMService.notificationFlow.toFlow()
            .asLiveData()
            .observe(this, FunctionObserver(ParseMessageRef(this)))
        // Started as well as bound, so the service outlives the binding; BIND_AUTO_CREATE creates
        // it if it is not yet running.
        Intent(this, LocationUpdateService::class.java).apply {
            startService(this)
            bindService(this, locationServiceConnection, Context.BIND_AUTO_CREATE)
        }

        viewModel.dataSync.start(null, null)

        val navigationHostFragment = supportFragmentManager.findFragmentById(
            R.id.fragment_container
        ) as NavHostFragment
        navigationHostFragment.navController.addOnDestinationChangedListener(CallbackAdapter())

        binding.navigation.setOnItemReselectedListener(CallableSource(9))
        // Built once here and shown only by requestCurrentLocation. setLayout makes it fill the
        // screen, and setCancelable(false) keeps the back button from closing it.
        serviceLocationDialog = Dialog(this, io.valretec.prodapp.R.style.DialogTheme).apply {
            FragmentServiceLocationBinding.inflate(layoutInflater).apply {
                btnAction.setOnClickListener(q_2(this@MainActivity, 10))
                setContentView(layoutRoot)
            }
            window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            setCancelable(false)
        }
        // Sets the location flag and posts it once at startup, before any provider-change
        // broadcast arrives.
        checkLocationEnabled()
        // Opened from a load's screen: its next stops, for the load_id and load_number extras.
        if (intent.extras?.containsKey("NAV_FROM_LOAD_SCREEN") == true) supportFragmentManager.showFragment(LordaViaFragment().apply { arguments = intent.extras }, intent.extras, "LordaViaFragment", 32)
        // Opened for an active stop (code 92, ActiveStopCodeHandler): its own screen.
        if (intent.getBooleanExtra("ACTIVE_STOP", false)) supportFragmentManager.showFragment(ActiveStopFragment(), null, "ActiveStopFragment")
        // A launch from a notification carries JSON here, which Gson parses into NotificationData.
        // An empty string is skipped, and malformed JSON makes fromJson throw JsonSyntaxException.
        intent?.extras?.getString("notification_data")?.apply {
            if (this.isNotEmpty()) {
                val notificationData = Gson().fromJson(this, NotificationData::class.java)
                if (notificationData.data == "INCOMPLETE_DOCUMENT" ||
                    notificationData.data == "REQUEST_DOCUMENT") {
                    binding.navigation.selectedItemId = R.id.fragment_documents
                }

                // idLoad must be non-blank and parse as an Int: "123" launches
                // LoadDetailsCoroutine with a NotificationClickHandler as its callback, while
                // "12a" gives null and launches nothing, though the log line below still runs.
                if (!notificationData.idLoad.isNullOrBlank()) {
                    notificationData.idLoad!!.toIntOrNull()?.let { idLoad ->
                        viewModel.viewModelScope.launch(
                            block = LoadDetailsCoroutine(
                                NotificationClickHandler(
                                    notificationData = notificationData,
                                    activity = this@MainActivity
                                ),
                                viewModel,
                                idLoad,
                                null
                            )
                        )
                    }
                    AppLog.logger.log("Notification clicked type: ${notificationData.data}")
                }
            }
        }
        // Only UPDATE_TRIP and REMOVED_TRIP events post an empty NotificationData to
        // tripNotification, and only when no message dialog is open; every other type is ignored.
        MVVMApplication.notificationEvent.observe(this@MainActivity, FunctionObserver(
            fun(notificationData: NotificationData) {
                if (notificationData.data in arrayOf(
                        "UPDATE_TRIP",
                        "REMOVED_TRIP"
                    )
                ) {
                    if (messageDialog.isShowing.not())
                        MVVMApplication.tripNotification.postValue(NotificationData())
                }
            }
        ))
        // Registered for the activity's whole life; onDestroy unregisters it.
        IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION).apply {
            addAction(Intent.ACTION_PROVIDER_CHANGED)
        }.also { intentFilter ->
            ReceiverRegistrar.register(this, locationReceiver, intentFilter)
        }
    }

    /**
     * Dialogs are dismissed so no window outlives the activity. Disposing stops the polling
     * subscriptions.
     */
    override fun onDestroy() {
        loadingDialog.dismiss()
        messageDialog.dismiss()
        dialogRequestLocation.dismiss()
        compositeDisposable.dispose()
        val intent: Intent = Intent(
            this,
            LocationUpdateService::class.java
        )
        unbindService(
            locationServiceConnection
        )
        // The service was both started and bound, so it keeps running after the unbind until
        // stopService is called as well.
        stopService(intent)
        locationService = null
        unregisterReceiver(locationReceiver)
        MVVMApplication.callbackRegistry.callbacks.remove("MainActivity")
        super.onDestroy()
    }

    /**
     * Passes this activity, which implements PermissionHelper.PermissionCallbacks, along with the
     * raw results.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * Runs on every return to the foreground, so permissions granted in the meantime, for example
     * in system settings, are picked up here.
     */
    override fun onResume() {
        requestCurrentLocation()
        super.onResume()
    }

    /**
     * Paired with onStop, so connectivity broadcasts arrive only while the activity is visible.
     */
    override fun onStart() {
        super.onStart()
        IntentFilter().apply {
            addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        }.also { networkChangerFilter ->
            ReceiverRegistrar.register(
                this,
                networkChangeReceiver,
                networkChangerFilter
            )
        }
    }

    override fun onStop() {
        unregisterReceiver(networkChangeReceiver)
        super.onStop()
    }

    /**
     * The lint warning is suppressed because permissions are checked through PermissionUtils,
     * which lint does not recognise as a permission check.
     */
    @SuppressLint("MissingPermission")
    fun requestCurrentLocation() {
        if (PermissionUtils.hasLocationPermissions(this).not()) {
            serviceLocationDialog?.show()
            return
        }
        // Only a successful lookup reaches NonZeroLocationHandler, and its location may still be
        // null.
        LastLocationRequest(this, null, LastLocationRequest.api, null, null)
            .lastLocation
            .addOnSuccessListener(NonZeroLocationHandler)
        // If the blocking dialog is still showing here, permissions were granted while it was up,
        // so it is closed and the app restarts through SplashActivity.
        serviceLocationDialog?.apply {
            if (isShowing) {
                dismiss()
                navigateTo(SplashActivity::class, null)
            }
        }
    }

    /**
     * When flags is given it replaces all of the intent's flags, and null keeps the defaults. The
     * activity always finishes after starting target, and the zoom animations apply to that
     * switch.
     */
    fun navigateTo(target: KClass<*>, flags: Int?) {
        Intent(this, target.java).apply {
            if (flags != null) {
                this.flags = flags
            }
        }.also { intent ->
            startActivity(intent)
            finish()
            overridePendingTransition(io.valretec.prodapp.R.anim.zoom_enter, io.valretec.prodapp.R.anim.zoom_exit)
        }
    }

    /**
     * notificationData becomes the fragment's message argument; NotificationClickHandler passes
     * null.
     */
    fun showLoadDetails(idLoad: Int, loadKey: String, notificationData: NotificationData?) {
        val loadDetailsFragment = LoadDetailsFragment.newInstance(
            idLoad,
            loadKey,
            message = notificationData
        )
        supportFragmentManager.showFragment(
            loadDetailsFragment,
            loadDetailsFragment.arguments,
            "MainActivity",
            32
        )
    }

    /**
     * Nothing is shown while the documents tab is selected. Unlike showErrorMessage, dismissing
     * this dialog only closes it.
     */
    fun showNoInternetDialog() {
        if (binding.navigation.selectedItemId == R.id.fragment_documents) {
            return
        }
        messageDialog.setDialogTitle(getString(io.valretec.prodapp.R.string.title_no_internet_connection))
        messageDialog.setMessage(getString(io.valretec.prodapp.R.string.message_no_internet_connection))
        messageDialog.onDismiss = DismissDialogAction
        messageDialog.show()
    }

    /**
     * A null title gives a titleless dialog. Every message shown this way ends in sign-out: on
     * dismissal SignOutCoroutine is launched in the view model scope, with CaptureRequestHolder
     * passed as the coroutine context.
     */
    fun showErrorMessage(message: Int, title: Int? = null) {
        messageDialog.setDialogTitle(title?.let { getString(it) })
        messageDialog.setMessage(getString(message))
        messageDialog.onDismiss = fun(dialog: Dialog) {
            dialog.dismiss()
            viewModel.viewModelScope.launch(
                CaptureRequestHolder(viewModel),
                block = SignOutCoroutine(viewModel, null)
            )
        }

        messageDialog.show()
    }
}
