/*
 * Routes clicks from many screens through one listener: kind picks the branch, and target is cast
 * to the screen or widget that branch acts on. Most branches make one or two calls on that target,
 * such as clearing text or focus, showing or dismissing a dialog, or starting an activity. The
 * clicked view is never read. Kinds 0 to 15 each have a branch, and any other value falls through
 * to the last one. A target of the wrong type throws ClassCastException at the cast.
 */
package app.ui.listeners

import keyboard.KeyboardHelper
import android.content.Intent
import android.net.Uri
import android.view.View
import com.google.android.material.textfield.TextInputLayout
import app.model.stop.ActiveStop
import com.zalmerex.core.FilterType
import com.google.android.material.search.SearchView
import io.valretec.about.ui.AboutFragment
import io.valretec.authentication.ui.createanaccount.CreateAnAccountFragment
import io.valretec.authentication.ui.verification.VerificationFragment
import io.valretec.scan_document.ui.camera.CameraActivity
import io.valretec.scan_document.ui.edit.EditActivity
import io.valretec.tat.ui.TATFragment
import io.valretec.testapp.ui.create_document.CreateDocumentActivity
import io.valretec.testapp.ui.main.MainActivity
import io.valretec.testapp.ui.main.account.AccountFragment
import io.valretec.testapp.ui.main.home.activestop.details.DetailsFragment
import io.valretec.testapp.ui.main.home.dashboard.DashboardFragment
import io.valretec.testapp.ui.main.home.documents.dialog.BottomSheetFragment
import io.valretec.testapp.ui.main.home.myloads.loads.LoadsFragment
import io.valretec.testapp.ui.main.scorecard.ScorecardFragment
import io.valretec.testapp.ui.main.search_document.SearchDocumentFragment
import ui.dialog.InvalidCodeDialog

class ActionClickListener(
    val target: Any?,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val searchView = target as SearchView
                // The search view's clear button: empties the text, then shows the keyboard again
                // when the view is set to.
                searchView.clearText()
                if (searchView.isAutoShowKeyboard) searchView.requestFocusAndShowKeyboard()
            }
            1 -> {
                val searchField = target as TextInputLayout
                val input = searchField.editText
                // With no edit text nothing happens. Otherwise the text is cleared first, so the
                // end icon refresh sees an empty field.
                input?.let {
                    val editable = it.text
                    editable?.clear()
                    searchField.refreshEndIconDrawableState()
                }
            }
            2 -> {
                val fragment = target as AboutFragment
                // Opens a fixed privacy page through the fragment's own openUrl.
                fragment.openUrl("https://www.vendor.example/privacy")
            }
            3 -> {
                val fragment = target as CreateAnAccountFragment
                fragment.hideKeyboardAndClearFocus()
            }
            4 -> {
                val fragment = target as VerificationFragment
                fragment.clearPinFocus()
            }
            5 -> {
                val dialog = target as InvalidCodeDialog
                // A null resend listener makes the click do nothing, and the dialog is not
                // dismissed here in either case.
                dialog.resendListener?.onResendClicked()
            }
            6 -> {
                val activity = target as EditActivity
                // Resets the edit screen to FilterType.NONE, the same call any other filter choice
                // would make.
                activity.applyFilter(FilterType.NONE)
            }
            7 -> {
                val fragment = target as TATFragment
                fragment.messageDialog.show()
            }
            8 -> {
                val activity = target as CreateDocumentActivity
                activity.hideKeyboardAndClearFocus()
            }
            9 -> {
                val activity = target as MainActivity
                val permissionDialog = activity.permissionDialog
                // A null permissionDialog makes !! throw before the settings screen is opened.
                permissionDialog!!.dismiss()
                // Open this app's system settings page
                val uri = Uri.fromParts("package", activity.packageName, null)
                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS", uri)
                activity.startActivity(intent)
            }
            10 -> {
                val fragment = target as AccountFragment
                fragment.clearFieldFocus()
                // Focus is cleared first; with no country dialog, that is all the click does. The
                // tag names the sheet inside the child fragment manager.
                val countryBottomSheet = fragment.countryDialog
                countryBottomSheet?.show(
                    fragment.childFragmentManager,
                    "CountryBottomSheetDialog",
                )
            }
            11 -> {
                val fragment = target as DetailsFragment
                val activeStopFragment = fragment.activeStopFragment
                // Without an active-stop fragment nothing happens. The camera is started from that
                // fragment rather than this one. With no active stop, each stop extra is put as
                // null.
                activeStopFragment?.let {
                    val intent = Intent(it.requireContext(), CameraActivity::class.java).apply {
                        val value = it.viewModel.activeStop.value as ActiveStop?
                        putExtra("NAVIGATION_CAPTURE_DOCS", "NAV_FROM_STOP_SCREEN")
                        putExtra("load_id", value?.loadId)
                        putExtra("load_number", value?.loadNumber)
                        putExtra("stop_id", value?.id)
                        putExtra("stop_name", value?.name)
                    }
                    it.startActivity(intent)
                }
            }
            12 -> {
                val fragment = target as DashboardFragment
                fragment.showFragment(ScorecardFragment::class)
            }
            13 -> {
                val fragment = target as BottomSheetFragment
                val onCancel = fragment.onCancel
                // onCancel runs before dismiss(). A null onCancel still dismisses.
                onCancel?.invoke()
                fragment.dismiss()
            }
            14 -> {
                val fragment = target as LoadsFragment
                // Does the same as kind 11 of DispatchClickListener.
                KeyboardHelper.hideKeyboard(fragment)
            }
            15 -> {
                val fragment = target as SearchDocumentFragment
                fragment.clearSearchFocus()
                // Focus is cleared before the back press; with no host activity, only the focus
                // changes.
                fragment.activity?.onBackPressed()
            }
            else -> {
                // The name is fully qualified because this DetailsFragment is a different class
                // from the one cast in kind 11, which shares its simple name.
                val fragment = target as io.valretec.testapp.ui.main.stop.details.DetailsFragment
                fragment.confirmDialog.show()
            }
        }
    }
}
