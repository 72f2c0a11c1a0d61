/*
 * Dispatches clicks in the same way as ActionClickListener: kind selects the branch, target is
 * cast to the type that branch needs, and the clicked view is unused. The branches dismiss dialogs
 * and sheets, step through a permission walkthrough, cycle the camera flash, navigate to load
 * details, open an external page or go back. Kinds 0 to 13 have their own branch, and any other
 * value reaches the last one, which starts a server refresh in a coroutine. A target of the wrong
 * type throws ClassCastException at the cast.
 */
package app.ui.listeners

import keyboard.KeyboardHelper
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2
import app.dialogs.ConfirmDialog
import app.model.stop.ActiveStop
import com.zalmerex.camera.FlashMode
import com.google.android.material.search.SearchView
import io.tortavio.resources.R
import io.valretec.authentication.ui.walkthrough.WalkthroughFragment
import io.valretec.scan_document.ui.camera.CameraActivity
import io.valretec.testapp.MVVMApplication
import io.valretec.testapp.ui.create_document.bottom_sheet.loads.LoadListBottomSheet
import io.valretec.testapp.ui.main.MainActivity
import io.valretec.testapp.ui.main.account.AccountFragment
import io.valretec.testapp.ui.main.home.activestop.ActiveStopFragment
import io.valretec.testapp.ui.main.home.dashboard.DashboardFragment
import io.valretec.testapp.ui.main.home.documents.DocumentsFragment
import io.valretec.testapp.ui.main.home.myloads.MyLoadsFragment
import io.valretec.testapp.ui.main.home.myloads.loads.LoadsFragment
import io.valretec.testapp.ui.main.loaddetails.LoadDetailsFragment
import io.valretec.testapp.ui.main.map.MapFragment
import io.valretec.testapp.ui.main.stop.details.DetailsFragment
import kotlinx.coroutines.launch
import app.navigation.FragmentNavigator
import permissions.ExplainPermissionDialog

class DispatchClickListener(
    val target: Any?,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val searchView = target as SearchView
                // hide() acts only while the view is neither hidden nor hiding.
                searchView.hide()
            }
            1 -> {
                val dialog = target as ConfirmDialog
                // Dismisses before running onConfirm, the reverse of the cancel order in
                // ActionClickListener kind 13; a null onConfirm only dismisses.
                dialog.dismiss()
                val onConfirm = dialog.onConfirm
                onConfirm?.invoke()
            }
            2 -> {
                val fragment = target as WalkthroughFragment
                // One more than the current page index, so page index 2 gives 3, which is then
                // compared with adapter.itemCount.
                val count = fragment.binding.pagerIntroduce.currentItem + 1
                val adapter = fragment.introduceAdapter
                // Past the last page: close the walkthrough, otherwise ask for the current page's permission
                if (count >= adapter.itemCount) {
                    fragment.activity?.setResult(Activity.RESULT_OK)
                    fragment.activity?.finish()
                    // On API 34 and above the activity finishes with no transition override
                    // applied.
                    if (Build.VERSION.SDK_INT < 34) {
                        fragment.activity?.overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit)
                    }
                } else {
                    val list = fragment.notGrantedPermissions
                    val viewPager = fragment.binding.pagerIntroduce as ViewPager2
                    // The permission is picked by the pager's current index, so
                    // notGrantedPermissions needs an entry for every page before the last. Fine
                    // location and camera have their own launchers, and any other string goes to
                    // the notification launcher.
                    val permission = list[viewPager.currentItem]
                    val launcher = if (permission == "android.permission.ACCESS_FINE_LOCATION") {
                        fragment.locationPermissionLauncher
                    } else if (permission == "android.permission.CAMERA") {
                        fragment.cameraPermissionLauncher
                    } else {
                        fragment.notificationPermissionLauncher
                    }
                    launcher.launch(permission)
                }
            }
            3 -> {
                val dialog = target as ExplainPermissionDialog
                val listener = dialog.listener
                // With no listener, the dialog stays open and the click does nothing.
                if (listener != null) {
                    // The dialog closes, then its listener (the walkthrough's) asks for the
                    // location permission.
                    dialog.dismiss()
                    listener.onExplained()
                }
            }
            4 -> {
                val activity = target as CameraActivity
                val viewModel = activity.viewModel
                val modes = FlashMode.values()
                val flashMode = viewModel.flashMode
                // Cycle to the next flash mode
                flashMode.value = modes[(modes.indexOf(flashMode.value) + 1) % modes.size]
            }
            5 -> {
                val bottomSheet = target as LoadListBottomSheet
                // The sheet only closes: its host has no current selection to deliver again.
                bottomSheet.dismiss()
            }
            6 -> {
                val fragment = target as AccountFragment
                fragment.clearFieldFocus()
            }
            7 -> {
                val fragment = target as ActiveStopFragment
                val viewModel = fragment.viewModel
                // Nothing happens without an active stop, a host activity or a fragment manager.
                // isStarted is cleared before navigating to load details, and the new fragment is
                // tagged "LoadDetailsFragment".
                val value = viewModel.activeStop.value as ActiveStop?
                value?.let {
                    fragment.activity?.let { activity ->
                        activity.supportFragmentManager?.let { fragmentManager ->
                            val loadDetailsFragment = LoadDetailsFragment.newInstance(it.loadId, it.loadNumber, isFromActiveStop = true)
                            MainActivity.isStarted = false
                            FragmentNavigator.navigate(
                                fragmentManager,
                                loadDetailsFragment,
                                loadDetailsFragment.arguments,
                                "LoadDetailsFragment",
                            )
                        }
                    }
                }
            }
            8 -> {
                val fragment = target as DashboardFragment
                val uri = Uri.parse("https://www.vendor.example/customer-service")
                // Starts an ACTION_VIEW for a fixed customer service page; if no app can handle
                // it, startActivity throws ActivityNotFoundException.
                val intent = Intent("android.intent.action.VIEW", uri)
                fragment.startActivity(intent)
            }
            9 -> {
                val fragment = target as DocumentsFragment
                fragment.launchCamera(null)
            }
            10 -> {
                val fragment = target as MyLoadsFragment
                fragment.toggleSearchMode(true)
            }
            11 -> {
                val fragment = target as LoadsFragment
                KeyboardHelper.hideKeyboard(fragment)
            }
            12 -> {
                val fragment = target as LoadDetailsFragment
                // Missing arguments and a missing flag both count as false and lead to a back
                // press. Only a fragment opened from the active stop posts 91 to the shared
                // intLiveData instead.
                val isFromActiveStop = fragment.arguments
                    ?.getBoolean("isFromActiveStop") == true
                if (isFromActiveStop) {
                    MVVMApplication.Companion.intLiveData.value = 91
                } else {
                    fragment.requireActivity().onBackPressed()
                }
            }
            13 -> {
                val fragment = target as MapFragment
                // With no host activity the click does nothing.
                fragment.activity?.onBackPressed()
            }
            else -> {
                val fragment = target as DetailsFragment
                val viewModel = fragment.viewModel
                // Launched in viewModelScope with the view model's refresh callback as error
                // handler, so it is cancelled when that view model is cleared.
                viewModel.viewModelScope.launch(viewModel.callback) { viewModel.callback.refreshDataFromServer(true) }
            }
        }
    }
}
