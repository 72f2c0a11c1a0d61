/*
 * Runs a document-scanning camera screen: it wires its own dependencies by hand, checks the
 * ZalmeRex license, sets up a ScanFragment for real-time border detection, and binds view-model
 * LiveData to the page thumbnail, page count, flash, loading dialog and location dialog. A capture
 * starts either from the capture button or from the border listener when the analyzer reports
 * TRIGGER. Mode changes from the slider or adapter clicks go to viewModel.setCameraMode, and the
 * cameraModeLive observer turns detection on only for DOCUMENT. The camera is initialized only in
 * onResume once the CAMERA permission flag is set, and the collected pages go back to the caller
 * under LIST_PAGES.
 */
package io.valretec.scan_document.ui.camera

import android.Manifest
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import com.zalmerex.camera.ScanFragment
import com.zalmerex.camera.realtime.BorderDetector
import com.zalmerex.core.ZalmeRex
import com.zalmerex.core.LicenseException
import com.zalmerex.core.QuadStreamAnalyzer
import app.ui.camera.CameraBinding
import app.dialogs.LocationRequestDialog
import app.dialogs.MessagesDialog
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import io.valretec.prodapp.R
import io.valretec.scan_document.data.model.Page
import io.valretec.scan_document.injection.component.ScanDocumentComponentParentProvider
import io.valretec.scan_document.util.BaseActivity
import loading.LoadingDialog
import app.scanning.CameraMode
import di.providers.AppModule
import di.providers.DocumentsDirProvider
import di.providers.GeniusSdkKeyProvider
import di.providers.GlobalNavigatorProvider
import di.providers.SdkClientProvider
import app.camera.bridge.Navigator
import ui.util.PermissionUtils
import providers.NavigatorSource
import providers.SdkKeyProviderModule
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import app.scanner.CameraCaptureCallback
import scanner.CameraModeAdapterFactory
import app.scanner.CameraViewModel
import scanner.CaptureRequestHolder
import app.scanner.DismissDialogHandler
import app.scanner.FinishActivityAction
import app.scanner.FlashAnimationListener
import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory
import dagger.internal.Preconditions

/**
 * Acts as ScanFragment's callback provider and receives permission outcomes from EasyPermissions
 * through the forwarding in onRequestPermissionsResult.
 */
class CameraActivity : BaseActivity(), EasyPermissions.PermissionCallbacks, ScanFragment.CameraCallbackProvider {

    lateinit var binding: CameraBinding
    lateinit var viewModel: CameraViewModel
    lateinit var cameraModeAdapter: CameraModeAdapter
    lateinit var sessionStore: Navigator
    lateinit var geniussSdkKey: String
    /**
     * Comes from the component's loggedInState; true dismisses the location request dialog and
     * false shows it.
     */
    lateinit var locationState: LiveData<Boolean>
    lateinit var dialogLoading: LoadingDialog
    lateinit var dialogMessage: MessagesDialog
    lateinit var dialogRequestLocation: LocationRequestDialog
    /**
     * Set when CAMERA is already granted in onCreate, or later through EasyPermissions; onResume
     * initializes the camera only while it is true.
     */
    var permissionGranted = false

    /**
     * The first access creates the fragment and commits it into R.id.frame; onCreate's first
     * access comes after the license check, which returns early on failure.
     */
    val cameraFragment: ScanFragment by lazy {
        val fragment = ScanFragment.createBestForDevice()

        supportFragmentManager.beginTransaction()
            .replace(R.id.frame, fragment)
            .commit()

        return@lazy fragment
    }

    var takingPicture: Boolean = true

    /**
     * Each call builds a new callback object; camera failures and preview frames are ignored.
     */
    override fun getCameraCallback(): ScanFragment.Callback =
        object : ScanFragment.Callback {
            override fun onCameraReady() {
                // The status text is shown only while real-time detection is on.
                binding.tvDetectionStatus.visibility =
                    if (cameraFragment.isRealTimeBorderDetectionEnabled) View.VISIBLE else View.GONE
            }

            override fun onCameraFailure() = Unit

            override fun onShutterTriggered() {
                binding.tvDetectionStatus.visibility = View.GONE
                // Short fade-out of the white overlay to mimic a camera flash
                val flashListener = FlashAnimationListener(this@CameraActivity)
                // The overlay starts fully opaque and reaches zero alpha after 300 ms;
                // FlashAnimationListener receives the animation's events.
                val animation: Animation = AlphaAnimation(1.0f, 0.0f)
                animation.duration = 300L
                animation.setAnimationListener(flashListener)
                binding.vFlash.startAnimation(animation)
            }

            override fun onPreviewFrame(bytes: ByteArray?, width: Int, height: Int, format: Int) = Unit
        }

    val borderListener = object : BorderDetector.BorderDetectorListener {
        override fun onBorderDetectionFailure(exception: Exception?) {
            // A detector failure turns the preview off; btnPreview turns it back on.
            cameraFragment.setPreviewEnabled(false)
        }

        override fun onBorderDetectionResult(result: QuadStreamAnalyzer.Result?) {
            when (result?.status) {
                QuadStreamAnalyzer.Status.TRIGGER -> {
                    // While the location request dialog is up, TRIGGER results are dropped, so no
                    // automatic capture happens behind it.
                    if (dialogRequestLocation.isShowing) return
                    takingPicture = true
                    cameraFragment.takePicture(CameraCaptureCallback(this@CameraActivity))
                }
                // ABOUT_TO_TRIGGER shows the found text; SEARCHING, any other status, or a
                // null result, shows the auto-detecting text.
                QuadStreamAnalyzer.Status.SEARCHING -> {
                    binding.tvDetectionStatus.setText(R.string.auto_detecting_document)
                }
                QuadStreamAnalyzer.Status.ABOUT_TO_TRIGGER -> {
                    binding.tvDetectionStatus.setText(R.string.document_found)
                }
                else -> binding.tvDetectionStatus.setText(R.string.auto_detecting_document)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // We inject the dependencies here
        val component = (application as ScanDocumentComponentParentProvider).provideAppComponent()

        // Every lateinit dependency is built and assigned before super.onCreate and before the
        // content view is set. DoubleCheck.provider wraps each factory so get() creates the value
        // once and returns the cached one afterwards, and InstanceFactory hands this activity to
        // the factories that need it.
        val appModule = AppModule()

        val modeAdapterProvider = DoubleCheck.provider(CameraModeAdapterFactory.InstanceHolder.INSTANCE)

        val activityProvider = InstanceFactory.create(this)

        val documentsDirProvider = DoubleCheck.provider(DocumentsDirProvider(appModule, activityProvider))

        val captureRequestHolderProvider = DoubleCheck.provider(CaptureRequestHolder(documentsDirProvider))

        val sessionStoreProvider = DoubleCheck.provider(
            GlobalNavigatorProvider(
                appModule, NavigatorSource(component)
            )
        )

        val licenseKeyProvider = DoubleCheck.provider(
            GeniusSdkKeyProvider(
                appModule,
                SdkKeyProviderModule(component)
            )
        )

        val loadingDialogProvider = DoubleCheck.provider(
            SdkClientProvider(
                appModule,
                activityProvider
            )
        )

        cameraModeAdapter = modeAdapterProvider.get()
        viewModel = captureRequestHolderProvider.get()
        sessionStore = sessionStoreProvider.get()
        geniussSdkKey = licenseKeyProvider.get()
        val state = component.loggedInState
        // Throws if the component returns null for loggedInState, before the field is assigned.
        Preconditions.checkNotNullFromComponent(state)
        locationState = state
        dialogLoading = loadingDialogProvider.get()

        dialogMessage = MessagesDialog(this)

        dialogRequestLocation = LocationRequestDialog(this)

        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_camera)

        try {
            // A LicenseException stops setup here: the message dialog is shown with a dismiss
            // handler wrapping FinishActivityAction, and the return skips the fragment setup,
            // listeners, observers and the permission request.
            ZalmeRex.setLicenseKey(this, geniussSdkKey, true)
        } catch (e: LicenseException) {
            val message = getString(R.string.error_license_invalid)
            val finishAction = FinishActivityAction(this)
            dialogMessage.apply {
                setMessage(message)
                onDismiss = DismissDialogHandler(finishAction)
            }.show()
            return
        }

        // Detection starts on when no mode is set yet (null) or the mode is DOCUMENT; PHOTO gives
        // false.
        val isRealTimeDetectionEnabled = when (viewModel.cameraModeLive.value) {
            null,
            CameraMode.DOCUMENT -> true
            else -> false
        }
        cameraFragment.run {
            setOverlayColor(ContextCompat.getColor(this@CameraActivity, R.color.blue_50))
            setPreviewAspectFill(false)
            setRealTimeDetectionEnabled(isRealTimeDetectionEnabled)
            setFocusIndicator(binding.focusIndicator)
            setAutoTriggerAnimationEnabled(false)
            setBorderDetectorListener(borderListener)
        }

        // Side padding that lets the first and last mode sit in the middle of the slider
        val display = Resources.getSystem().displayMetrics.widthPixels / 2
        // Example: a 1080 px wide screen at density 2.625 gives 540 - 63 = 477 px on each side.
        // The width comes from the system display metrics, not from the RecyclerView.
        val padding =
            (display - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, Resources.getSystem().displayMetrics)).toInt()

        // A missing mode falls back to DOCUMENT, matching the detection default above; its ordinal
        // is the adapter position because the adapter lists CameraMode.values() in order.
        val defaultMode = viewModel.cameraModeLive.value ?: CameraMode.DOCUMENT

        binding.rvCameraModes.setPadding(padding, 0, padding, 0)
        binding.rvCameraModes.setHasFixedSize(true)
        binding.rvCameraModes.setAdapter(cameraModeAdapter)
        binding.rvCameraModes.scrollToPosition(defaultMode.ordinal)

        val ordinal = defaultMode.ordinal
        // The old selected row is repainted before selectedPosition moves, then the new one, so
        // only one row keeps the white text.
        cameraModeAdapter.notifyItemChanged(cameraModeAdapter.selectedPosition)
        cameraModeAdapter.selectedPosition = ordinal
        cameraModeAdapter.notifyItemChanged(ordinal)

        viewModel.run {

            // locationState is the activity's own field; the observers after it belong to
            // viewModel.
            locationState.observe(this@CameraActivity) {
                if (it) dialogRequestLocation.dismiss() else dialogRequestLocation.show()
            }

            cameraModeLive.observe(this@CameraActivity) {
                // Every mode change re-applies detection, on only for DOCUMENT.
                cameraFragment.setRealTimeDetectionEnabled(it == CameraMode.DOCUMENT)
            }

            bitmapLive.observe(this@CameraActivity) {
                binding.ivLastPage.setImageBitmap(it)
                binding.ivLastPage.scaleType = ImageView.ScaleType.CENTER_CROP
            }

            pageCountLive.observe(this@CameraActivity) {
                binding.tvPageCount.setText("$it")
            }

            loadingLive.observe(this@CameraActivity) {
                if (it) dialogLoading.show() else dialogLoading.dismiss()
            }

            flashModeData.observe(this@CameraActivity) {
                cameraFragment.setFlashMode(it)
            }
        }

        binding.btnAutoDetect.setOnClickListener {
            // Toggles from the fragment's current state rather than from the mode, so detection
            // can stay off in DOCUMENT mode until the next mode change re-applies it.
            val enabled = !cameraFragment.isRealTimeBorderDetectionEnabled
            cameraFragment.setRealTimeDetectionEnabled(enabled)
            binding.tvDetectionStatus.visibility = if (enabled) View.VISIBLE else View.GONE
        }

        binding.focusIndicator.setOnTouchListener { view, event ->
            if (event.action == MotionEvent.ACTION_UP) view.performClick()
            // Returning false leaves the event unconsumed, so other handling of the touch still
            // runs after performClick.
            false
        }

        binding.btnPreview.setOnClickListener {
            cameraFragment.setPreviewEnabled(true)
        }

        cameraModeAdapter.clickListener = CameraModeAdapter.OnModeClickListener {
            viewModel.setCameraMode(it)
        }

        // The mode under the middle of the slider becomes the active one
        (binding.rvCameraModes.layoutManager as? SliderLayoutManager)?.snapListener = SliderLayoutManager.SnapListener {
            // The snapped adapter position is stored in messageCodeLive and read back: 0 or null
            // selects DOCUMENT, and any other value, including NO_POSITION when no child was
            // found, selects PHOTO.
            viewModel.messageCodeLive.value = it

            when {
                viewModel.messageCodeLive.value == null || viewModel.messageCodeLive.value == 0 -> viewModel.setCameraMode(CameraMode.DOCUMENT)
                viewModel.messageCodeLive.value != null -> viewModel.setCameraMode(CameraMode.PHOTO)
            }
        }

        binding.btnCapture.setOnClickListener {
            // Manual capture; unlike the TRIGGER path, it does not check the location dialog.
            cameraFragment.takePicture(CameraCaptureCallback(this@CameraActivity))
        }

        binding.tvPageCount.setOnClickListener {
            // Returns RESULT_OK with the full page list under LIST_PAGES; the close button
            // finishes without setting a result.
            setResult(RESULT_OK, Intent().putParcelableArrayListExtra("LIST_PAGES", viewModel.pages))
            finish()
        }

        binding.btnClose.setOnClickListener {
            finish()
        }

        /* Requests the permission to enable the Camera */
        if (PermissionUtils.isPermissionGranted(this, Manifest.permission.CAMERA)) {
            permissionGranted = true
        } else {
            //request for permission
            requestPermissions(arrayOf(Manifest.permission.CAMERA), 1000)
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        // Reached through EasyPermissions from onRequestPermissionsResult; the camera starts when
        // onResume runs after the permission dialog closes.
        permissionGranted = true
    }

    // Handles permission denial
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        // Only a permanent denial opens the app settings dialog; an ordinary denial leaves the
        // camera uninitialized.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this@CameraActivity).build().show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results change nothing, whatever the request code.
        if (resultCode == RESULT_CANCELED)
            return

        if (requestCode == 1001) {
            // Request code 1001 carries one Page under PAGE: it is appended and its enhanced
            // bitmap becomes the thumbnail; the !! throws if that bitmap is null.
            data?.getParcelableExtra<Page>("PAGE")?.run {
                val result = this

                viewModel.run {
                    pages.add(result)
                    capturedBitmap.postValue(result.imageEnhanced.bitmap!!)
                    pageCountState.postValue(pages.size)
                }
            }
        } else if (requestCode == 1002 && data != null) {
            // Request code 1002 replaces the whole list with LIST_PAGES; the last page's bitmap is
            // posted only when the list is non-empty, while the count is posted even when it is 0.
            data.getParcelableArrayListExtra<Page>("LIST_PAGES")?.run {
                val result = this

                viewModel.run {
                    pages.clear()
                    pages.addAll(result)
                    if (pages.isNotEmpty())
                        capturedBitmap.postValue(pages[pages.size - 1].imageEnhanced.bitmap)

                    pageCountState.postValue(pages.size)
                }
            }
        }
    }

    override fun onDestroy() {
        dialogLoading.dismiss()
        dialogMessage.dismiss()
        dialogRequestLocation.dismiss()
        viewModel.apply {
            scanner.dispose()
            // Cleanup runs in the background; its result is ignored
            wi.b_2(
                wi.a_2 { delete() }
                    .d(Schedulers.computation())
                    .b(AndroidSchedulers.mainThread())
            ).a(ti.c_2(si.a_2.d, si.a_2.e))
        }
        super.onDestroy()
    }

    // Pass the result on to EasyPermissions
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // EasyPermissions calls onPermissionsGranted or onPermissionsDenied from here.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    // Starts the camera on resume
    override fun onResume() {
        super.onResume()
        if (permissionGranted)
            cameraFragment.initializeCamera()

        /* Passes the display rotation in degrees to the view model */
        val rotation = windowManager.defaultDisplay.rotation

        // Display.getRotation returns a ROTATION_ constant from 0 to 3, so multiplying by 90 gives
        // degrees; for example ROTATION_270 (3) gives 270.
        viewModel.progressState.postValue(rotation * 90)
    }
}
