/*
 * Runs an intro pager with one page for each permission still missing (location, notifications on
 * API 33+, camera), always followed by a welcome page. onAttach builds notGrantedPermissions
 * before any view exists. onViewCreated turns that list into pages, binds the pager and dots
 * indicator, and sends each button press by the String tag of the view at the current pager
 * position. Each permission result either shows a rationale dialog that asks again, shows a dialog
 * that leads to system settings, or advances with startNextPage.
 */
package io.valretec.authentication.ui.walkthrough

import introduce.IntroduceAdapter
import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator
import databinding.WalkthroughBindings
import permissions.ExplainPermissionDialog
import intro.IntroFragment
import intro.IntroPageChangeCallback
import io.valretec.prodapp.R
import app.introduce.Introduce
import ui.util.PermissionUtils

class WalkthroughFragment : IntroFragment(R.layout.fragment_walkthrough) {
    /**
     * Must be assigned before onViewCreated runs, because that method attaches it to the pager;
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var introduceAdapter: IntroduceAdapter
    /**
     * Filled in onAttach and read once in onViewCreated, so it reflects the grant state at attach
     * time, not at later page changes.
     */
    lateinit var notGrantedPermissions: ArrayList<String>
    /**
     * Built in onAttach with the attach context and dismissed in onDetach, so it lives exactly as
     * long as the attachment.
     */
    private lateinit var explainLocationPermissionDialog: ExplainPermissionDialog

    /**
     * The Activity Result API requires registration before the fragment is created, which is why
     * all three launchers are field initializers rather than being set up in a callback.
     */
    val locationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        onLocationPermissionResult(isGranted)
    }

    val notificationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted: Boolean ->
            onNotificationPermissionResult(granted)
        }

    val cameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted: Boolean ->
            onCameraPermissionResult(granted)
        }

    companion object {
        /**
         * Position handed to handlePage after view state is restored, which is the first page of
         * the pager.
         */
        private const val INITIAL_STATE = 0
    }

    /**
     * Non-null only from onViewCreated until onDestroyView; the binding getter throws
     * IllegalArgumentException outside that window.
     */
    private var _binding: WalkthroughBindings? = null
    val binding get() = requireNotNull(_binding)

    override fun onAttach(context: Context) {
        super.onAttach(context)

        explainLocationPermissionDialog = ExplainPermissionDialog(context)

        // POST_NOTIFICATIONS is a runtime permission only from API 33, so the list starts with two
        // entries below TIRAMISU and three from it on.
        notGrantedPermissions = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            arrayListOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA
            )
        } else arrayListOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.POST_NOTIFICATIONS,
            Manifest.permission.CAMERA
        )


        val activity = requireActivity()
        // Each grant already held is removed; for example, on API 34 with location granted and the
        // other two denied, the list ends as [POST_NOTIFICATIONS, CAMERA].
        if (PermissionUtils.hasLocationPermissions(activity)) {
            notGrantedPermissions.remove(Manifest.permission.ACCESS_FINE_LOCATION)
        }

        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                    PermissionUtils.isFragmentPermissionGranted(
                        this@WalkthroughFragment,
                        Manifest.permission.POST_NOTIFICATIONS
                    ))
        ) {
            notGrantedPermissions.remove(Manifest.permission.POST_NOTIFICATIONS)
        }

        // Below API 23 this check is skipped, so CAMERA stays in the list and still gets a page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
            PermissionUtils.isFragmentPermissionGranted(
                this@WalkthroughFragment,
                Manifest.permission.CAMERA
            )
        ) notGrantedPermissions.remove(Manifest.permission.CAMERA)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment does not hold the destroyed view hierarchy.
        _binding = null
    }

    override fun onDetach() {
        // Dismissed before super.onDetach so the dialog built on the attach context does not
        // outlive the attachment.
        explainLocationPermissionDialog.dismiss()
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The ID of the first required child view that could not be found
        var missingId = R.id.btn_enable
        val btnEnable = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.btn_enable)
        // Each lookup runs only if the previous view was found, so missingId ends on the first
        // absent ID; if btn_enable exists but indicator does not, missingId is R.id.indicator and
        // pagerIntroduce stays null.
        val indicator = btnEnable?.let {
            missingId = R.id.indicator
            ViewBindings.findChildViewById<SpringDotsIndicator>(view, R.id.indicator)
        }
        val pagerIntroduce = indicator?.let {
            missingId = R.id.pager_introduce
            ViewBindings.findChildViewById<ViewPager2>(view, R.id.pager_introduce)
        }
        if (btnEnable == null || indicator == null || pagerIntroduce == null) {
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(missingId)
            )
        }
        // The root view is cast to LinearLayoutCompat, so a different root type in the layout
        // throws ClassCastException here.
        _binding = WalkthroughBindings(
            view as LinearLayoutCompat,
            btnEnable,
            indicator,
            pagerIntroduce
        )

        // Pages follow a fixed order of location, notifications, camera, then welcome; welcome is
        // always added, so with only camera missing the list is [camera, welcome] and it is never
        // empty.
        val items = arrayListOf<Introduce>()
        if (notGrantedPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION)) {
            items.add(
                Introduce(
                    R.drawable.illus_paper_map,
                    R.string.title_share_location,
                    R.string.description_share_location
                )
            )
        }

        if (notGrantedPermissions.contains(Manifest.permission.POST_NOTIFICATIONS)) {
            items.add(
                Introduce(
                    R.drawable.illus_messages,
                    R.string.title_notification,
                    R.string.description_notification
                )
            )
        }

        if (notGrantedPermissions.contains(Manifest.permission.CAMERA)) {
            items.add(
                Introduce(
                    R.drawable.illus_focus,
                    R.string.title_camera,
                    R.string.description_camera
                )
            )
        }

        items.add(
            Introduce(
                R.drawable.illus_welcome,
                R.string.title_welcome,
                R.string.description_welcome
            )
        )

        // Swiping is disabled and the dots do not respond to clicks, so the page changes only
        // through code such as the button's else branch or startNextPage.
        binding.pagerIntroduce.isUserInputEnabled = false
        binding.pagerIntroduce.adapter = introduceAdapter
        binding.indicator.dotsClickable = false
        binding.indicator.setViewPager2(binding.pagerIntroduce)
        // Submitted after the adapter and indicator are attached, so the indicator follows the
        // same item count as the pager.
        introduceAdapter.submitList(items)

        val pageChangeCallback = IntroPageChangeCallback(this)
        binding.pagerIntroduce.registerOnPageChangeCallback(pageChangeCallback)

        binding.btnEnable.setOnClickListener {
            // Each page view must carry a String tag, because a null tag makes this cast throw; a
            // tag matching no permission falls to the else branch, which moves one page forward.
            when (getItemView(position = binding.pagerIntroduce.currentItem).tag as String) {
                Manifest.permission.CAMERA -> {
                    cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
                }
                Manifest.permission.POST_NOTIFICATIONS -> {
                    notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
                // Below API 23 this branch does nothing; above it the dialog explains first, and
                // only its listener (set below) launches the actual request.
                Manifest.permission.ACCESS_FINE_LOCATION -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    explainLocationPermissionDialog.startCheck(
                        ExplainPermissionDialog.Param.LocationPermission(
                            explanationText = getString(R.string.warning_share_location_permission),
                            shouldExplainBackgroundPermission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q,
                            backgroundPermissionText = getString(R.string.rationale_location_permission_background_access_for_version)
                        )
                    )
                }

                else -> binding.pagerIntroduce.currentItem = binding.pagerIntroduce.currentItem + 1
            }
        }

        // Links the explanation dialog to the location launcher, so confirming the dialog is what
        // triggers the system prompt.
        explainLocationPermissionDialog.listener =
            ExplainPermissionDialog.ExplainBackgroundLocationListener {
                locationPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
            }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Posting delays handlePage until the pager has laid out its pages; before that,
        // findViewByPosition in getItemView can return null and the !! would throw.
        binding.pagerIntroduce.post {
            handlePage(position = INITIAL_STATE)
        }
    }

    /**
     * ViewPager2 hosts its pages in an internal RecyclerView at child index 0; both !! throw if
     * the layout manager is missing or the requested position is not laid out.
     */
    override fun getItemView(position: Int): View =
        (binding.pagerIntroduce.getChildAt(0) as RecyclerView).layoutManager!!.findViewByPosition(
            position
        )!!

    @SuppressLint("NewApi")
    private fun onLocationPermissionResult(granted: Boolean) {
        startNextPage()
    }

    /**
     * Chooses among three outcomes: granted advances; denied on API 33+ shows a rationale that
     * asks again if the system allows one, otherwise a settings dialog (the case after a permanent
     * denial); below API 33 settingRequired stays false, so no rationale means advancing.
     */
    private fun onNotificationPermissionResult(granted: Boolean) {
        val permission = Manifest.permission.POST_NOTIFICATIONS
        var showRationale: Boolean
        var settingRequired = false

        when {
            granted -> showRationale = false
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                showRationale = shouldShowRequestPermissionRationale(permission)
                settingRequired = !showRationale
            }

            else -> {
                showRationale = this.shouldShowRequestPermissionRationale(permission)
            }
        }

        if (showRationale) {
            MaterialAlertDialogBuilder(requireContext())
                .setMessage(R.string.rationale_notification_permission_message)
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // Asks again only on API 33+, where the permission exists; on older
                        // versions the OK button just closes the dialog.
                        notificationPermissionLauncher.launch(permission)
                    }
                }
                .setCancelable(false)
                .create()
                .show()
        } else {
            if (settingRequired) {
                // Reached only on API 33+ when the system gives no rationale, and it directs the
                // user to this app's notification settings screen, built from its package name.
                MaterialAlertDialogBuilder(requireContext())
                    .setMessage(R.string.setting_notification_permission_message)
                    .setPositiveButton(android.R.string.ok) { _, _ ->
                        startIntent(
                            Settings.ACTION_APP_NOTIFICATION_SETTINGS,
                            Uri.fromParts("package", requireActivity().packageName, null),
                            false
                        ) { clear() }
                    }
                    .setCancelable(false)
                    .create()
                    .show()
            } else startNextPage()
        }
    }

    /**
     * Same decision as the notification handler, but the threshold is API 23 and a refusal with no
     * rationale leads to the app details settings screen.
     */
    private fun onCameraPermissionResult(granted: Boolean) {
        val permission = Manifest.permission.CAMERA
        val showRationale: Boolean
        var settingRequired = false

        when {
            granted -> showRationale = false
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                showRationale = shouldShowRequestPermissionRationale(permission)
                // No rationale after a denial on API 23+ is treated as a permanent refusal, which
                // switches the outcome to the settings dialog.
                settingRequired = !showRationale
            }

            else -> {
                showRationale = this.shouldShowRequestPermissionRationale(permission)
            }
        }

        if (showRationale) {
            MaterialAlertDialogBuilder(requireContext())
                .setMessage(R.string.rationale_camera_permission_message)
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        cameraPermissionLauncher.launch(permission)
                    }
                }
                .setCancelable(false)
                .create()
                .show()
        } else {
            if (settingRequired) {
                MaterialAlertDialogBuilder(requireContext())
                    .setMessage(R.string.setting_camera_permission_message)
                    .setPositiveButton(android.R.string.ok) { _, _ ->
                        startIntent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", requireActivity().packageName, null),
                            false
                        ) { clear() }
                    }
                    .setCancelable(false)
                    .create()
                    .show()
            } else startNextPage()
        }
    }
}
