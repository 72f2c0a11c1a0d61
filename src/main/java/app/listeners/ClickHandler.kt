/*
 * Single click listener that dispatches on an integer kind, casting the untyped target to the type
 * that kind expects and running that screen's action. Kinds 0 to 10 each have their own branch,
 * and any other value falls through to the departure-time picker of a stop details fragment. A
 * target whose type does not match its kind fails with ClassCastException only when the click
 * happens.
 */
package app.listeners

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.lifecycle.viewModelScope
import app.databinding.FragmentMyLoadsBinding
import app.dialogs.LocationRequestDialog
import com.google.android.material.textfield.TextInputLayout
import io.valretec.about.ui.AboutFragment
import io.valretec.tat.ui.TATFragment
import io.valretec.testapp.ui.base.activity.BaseActivity
import io.valretec.testapp.ui.main.account.AccountFragment
import io.valretec.testapp.ui.main.home.activestop.details.DetailsFragment
import io.valretec.testapp.ui.main.home.dashboard.DashboardFragment
import io.valretec.testapp.ui.main.home.documents.dialog.BottomSheetFragment
import io.valretec.testapp.ui.main.scorecard.ScorecardFragment
import java.util.Date
import kotlinx.coroutines.launch
import stopdetails.updateDepartureTime

// [kind] selects the behaviour that applies to the wrapped [target].
class ClickHandler(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
                when (kind) {
            0 -> {
                val view = target as TextInputLayout
                val field = view.editText

                if (field != null) {
                    // The cursor position is read before the swap and put back afterwards; a
                    // negative selectionEnd means there is none, so nothing is restored.
                    val selection = field.selectionEnd
                    // A masked field becomes plain text through a null method, and anything else
                    // gets masked.
                    if (field.transformationMethod is PasswordTransformationMethod) {
                        field.transformationMethod = null
                    } else {
                        field.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (selection >= 0) {
                        field.setSelection(selection)
                    }
                    // The end icon drawable state is refreshed so the toggle icon matches the new
                    // masking.
                    view.refreshEndIconDrawableState()
                }
            }
            1 -> {
                val dialog = target as LocationRequestDialog
                // Opens the system location settings using the dialog's context.
                dialog.context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
            2 -> {
                val fragment = target as AboutFragment
                fragment.activity?.onBackPressed()
            }
            3 -> {
                val fragment = target as TATFragment
                fragment.activity?.onBackPressed()
            }
            4 -> {
                val activity = target as BaseActivity
                val packageName = activity.packageName
                // The store app's market URI is tried first; if no activity handles it, the web
                // store page for the same package is opened instead.
                try {
                    activity.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=$packageName")
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                    activity.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                        )
                    )
                }
                // The activity's dialog is dismissed after either launch and must be non-null
                // here, or this throws.
                activity.dialog!!.dismiss()
            }
            5 -> {
                val fragment = target as AccountFragment
                // Field focus is cleared before the country sheet opens; a null countryDialog
                // means nothing is shown.
                fragment.clearFieldFocus()
                fragment.countryDialog?.show(
                    fragment.childFragmentManager,
                    "CountryBottomSheetDialog"
                )
            }
            6 -> {
                val fragment = target as DetailsFragment
                fragment.confirmDialog.show()
            }
            7 -> {
                val fragment = target as DashboardFragment
                fragment.showFragment(AccountFragment::class)
            }
            8 -> {
                val fragment = target as BottomSheetFragment
                // The confirm callback, if set, runs before the sheet is dismissed.
                fragment.onConfirm?.invoke()
                fragment.dismiss()
            }
            9 -> {
                val binding = target as FragmentMyLoadsBinding
                // Setting null empties the search input.
                binding.searchInput.setText(null)
            }
            10 -> {
                val fragment = target as ScorecardFragment
                fragment.activity?.onBackPressed()
            }
            else -> {
                // The fully qualified name is needed because a different DetailsFragment, from the
                // activestop package, is imported for kind 6.
                val fragment = target as io.valretec.testapp.ui.main.stop.details.DetailsFragment
                // The picker starts at the time of the click. A saved value goes to
                // updateDepartureTime in the view model's scope.
                val date = Date()
                fragment.timePickerDialog.apply {
                    selectedDate = date
                    title = "Departure Time"
                    onTimeSelected { fragment.viewModel.viewModelScope.launch { updateDepartureTime(fragment.viewModel, it) } }
                    show()
                }
            }
        }
    }
}
