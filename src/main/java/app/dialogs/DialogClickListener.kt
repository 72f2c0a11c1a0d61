/*
 * Routes a button click to one of many screens by a numeric case id given at construction. The
 * target is typed only as View.OnCreateContextMenuListener, which dialogs, fragments and
 * activities all implement. Each branch casts it to the one type that case expects, so a
 * mismatched pair of target and id throws ClassCastException on click. The branches close a
 * dialog, navigate with arguments, cancel an activity with a result, or launch an external app
 * through an Intent. All the logic runs on the target's own state and view models, and this
 * listener keeps no state between clicks.
 */
package app.dialogs

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.auth.country.GetStartedViewModel
import app.model.stop.ActiveStop
import com.google.android.gms.internal.measurement.y0_2
import com.google.android.gms.maps.model.LatLng
import dialog.CertificateDialog
import io.tortavio.resources.R
import io.valretec.authentication.ui.createanaccount.CreateAnAccountFragment
import io.valretec.authentication.ui.getstarted.GetStartedFragment
import io.valretec.prodapp.R as AppR
import io.valretec.scan_document.ui.crop.CropActivity
import io.valretec.tat.ui.TATFragment
import io.valretec.testapp.ui.main.account.AccountFragment
import io.valretec.testapp.ui.main.home.activestop.ActiveStopFragment
import io.valretec.testapp.ui.main.home.activestop.details.DetailsFragment
import io.valretec.testapp.ui.main.home.myloads.MyLoadsFragment
import io.valretec.testapp.ui.main.map.MapFragment
import io.valretec.testapp.ui.main.search_document.SearchDocumentFragment
import io.valretec.testapp.ui.main.stop.StopFragment
import io.valretec.testapp.ui.main.stop.details.DetailsFragment as StopDetailsFragment
import java.util.Date
import kotlinx.coroutines.launch
import app.fragments.showFragment
import ui.util.Country
import ui.util.resolveThemeColor

class DialogClickListener(val target: View.OnCreateContextMenuListener, val caseId: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when(caseId) {
            // Only the caller's onDismiss runs; nothing here dismisses the dialog, and a null
            // callback leaves the click with no effect.
            0 -> {
                val t = target as MessagesDialog
                t.onDismiss?.invoke(t)
            }
            1 -> {
                val t = target as CreateAnAccountFragment
                val i = CreateAnAccountFragment.ZERO
                t.apply {
                    // This screen's form is first and last name, phone and email, so the save is
                    // the one its own save button runs.
                    binding.btnSave.performClick()
                }
                return
            }
            2 -> {
                val t = target as GetStartedFragment
                val i = GetStartedFragment.DEFAULT_VALUE
                t.apply {
                    val viewModel = viewModel as GetStartedViewModel
                    // requireNotNull throws if no country has been chosen, so this path expects
                    // the picker to have a value before the button can be used.
                    val country = requireNotNull(viewModel.selectedCountryView.value) as Country
                    val phoneNumber = requireBinding.etPhoneNumber.unMasked
                    val isoCode = country.isoCode

                    val direction = findNavController()
                    val bundle = Bundle()
                    // The verification destination must read exactly these bundle keys, isoCode
                    // and phoneNumber.
                    bundle.putString("isoCode", isoCode)
                    bundle.putString("phoneNumber", phoneNumber)
                    direction.navigate(AppR.id.navigate_to_verification, bundle, null)
                }
                return
            }
            3 -> {
                val t = target as CropActivity
                val i = CropActivity.DEFAULT_RESULT
                t.apply {
                    val cropState = viewModel
                    // The view model's subscriptions are disposed first, before the page is
                    // cleared and the activity is closed.
                    cropState.disposables.dispose()
                    // An unsaved page is discarded when cropping is cancelled
                    if (!cropState.isSaved) {
                        cropState.page?.clear()
                    }
                    // The result is set before finish so the calling activity receives
                    // RESULT_CANCELED.
                    setResult(Activity.RESULT_CANCELED)
                    finish()
                }
                return
            }
            4 -> {
                val t = target as CertificateDialog
                val i = CertificateDialog.DEFAULT_VALUE
                t.apply {
                    // The dialog closes first. With no listener, the click only closes it. The
                    // cast assumes the listener is the TATFragment.
                    dismiss()
                    listener?.let {
                        val fragment = it as TATFragment
                        val tatState = TATFragment.DEFAULT_VALUE
                        val uri = Uri.parse("https://education.truckersagainsttrafficking.org/lesson/the-tat-training-video/")
                        // The page opens with ACTION_VIEW from the fragment; if no installed app
                        // handles the URI, startActivity throws ActivityNotFoundException.
                        fragment.startActivity(Intent(Intent.ACTION_VIEW, uri))
                    }
                }
                return
            }
            5 -> {
                val t = target as AccountFragment
                val i = AccountFragment.defaultValue
                t.apply {
                    // With no attached activity the ?. skips the call; otherwise it behaves like
                    // the system back button.
                    this.activity?.onBackPressed()
                }
                return
            }
            6 -> {
                val t = target as ActiveStopFragment
                val i = ActiveStopFragment.defaultIndex
                t.apply {
                    val earliestTime: Date?
                    val latestTime: Date?

                    val activeStop = viewModel.activeStop.value as ActiveStop? ?: return
                    activity?.supportFragmentManager?.apply {
                        val loadNumber = binding.tvLoadNumber.text.toString()
                        val number = binding.tvNumber.text.toString()
                        val name = activeStop.name
                        val nextScreen = MapFragment()
                        // The argument 0 is only the bundle's starting capacity; it grows as keys
                        // are added.
                        val args = Bundle(0)
                        args.putString("loadNumber", loadNumber)
                        args.putString("number", number)
                        args.putString("name", name)
                        args.putString("address", activeStop.location?.address)
                        // A stop with no location still opens the map, with a null address and 0.0
                        // for each coordinate.
                        args.putDouble("latitude", activeStop.location?.latitude ?: 0.0)
                        args.putDouble("longitude", activeStop.location?.longitude ?: 0.0)
                        args.putDouble("longitude", activeStop.location?.longitude ?: 0.0)
                        earliestTime = activeStop.earliestTime
                        latestTime = activeStop.latestTime
                        // Date is Serializable, and a null time is stored as a null entry under
                        // its key.
                        args.putSerializable("earliestTime", earliestTime)
                        args.putSerializable("latestTime", latestTime)
                        nextScreen.arguments = args

                        // The map screen is handed to showFragment together with its arguments and
                        // the tag MapFragment.
                        showFragment(nextScreen, nextScreen.arguments, "MapFragment", 32)
                    }
                }
                return
            }
            7 -> {
                val t = target as DetailsFragment
                val i = DetailsFragment.INITIAL_STATE
                t.apply {
                    // If no active stop fragment is linked, the ?. makes the click do nothing.
                    activeStopFragment?.showArrivalTimePicker()
                }
                return
            }
            8 -> {
                val t = target as MyLoadsFragment
                val i = MyLoadsFragment.DEFAULT_POSITION
                t.apply {
                    // Passing false asks the screen to leave search mode.
                    toggleSearchMode(false)
                }
                return
            }
            9 -> {
                val t = target as MapFragment
                val i = MapFragment.INITIAL_STATE
                t.apply {
                    // Create a Uri from an intent string. Use the result to create an Intent.
                    with(t.activity?.packageManager) {
                        // No attached activity means no package manager, so the click ends here.
                        if (this == null) return

                        // The load position is the route's start and the stop state is its
                        // destination; only the third URI uses the start.
                        val coordinate = t.viewModel.loadFlow.value
                        val currentLocation = t.viewModel.stopState.value
                        val sourceCoordinate = if (coordinate != null) LatLng(coordinate.latitude, coordinate.longitude) else null
                        val destinationCoordinate = currentLocation
                        val sourceCoordinateValue = "${sourceCoordinate?.latitude},${sourceCoordinate?.longitude}"
                        val destinationCoordinateValue = "${destinationCoordinate?.latitude},${destinationCoordinate?.longitude}"

                        // The URIs are tried in this order: a navigation scheme, then a generic
                        // geo query, then a web URL with start and destination.
                        val mapSearchIntents = listOf(
                            "google.navigation:q=${destinationCoordinate?.latitude},${destinationCoordinate?.longitude}",
                            "geo:0,0?q=${destinationCoordinate?.latitude},${destinationCoordinate?.longitude}",
                            "http://maps.google.com/maps?saddr=$sourceCoordinateValue&daddr=$destinationCoordinateValue"
                        )

                        // Each URI is checked against the package manager. For example, if no app
                        // handles google.navigation but a maps app handles geo:, the geo intent is
                        // the one started.
                        val firstResolvableIntent = mapSearchIntents
                            .map { Uri.parse(it) }
                            .map { Intent(Intent.ACTION_VIEW, it) }
                            .firstOrNull { it.resolveActivity(this) != null }

                        // When none of the three resolves, nothing is launched and the click has
                        // no visible effect.
                        firstResolvableIntent?.let {
                            t.startActivity(it)
                        }
                    }
                }
                return
            }
            10 -> {
                val t = target as SearchDocumentFragment
                val i = SearchDocumentFragment.DEFAULT_STATE
                t.apply {
                    // The search field only loses focus; its text is not touched here.
                    clearSearchFocus()
                }
                return
            }
            11 -> {
                val t = target as StopFragment
                val i = StopFragment.DEFAULT_VALUE
                y0_2.y(t)
                return
            }
            else -> {
                // Any id not matched above, including negative ids, lands here and must come with
                // a stop-details fragment.
                val t = target as StopDetailsFragment
                val i = StopDetailsFragment.NO_FLAGS
                t.showTimePicker()
                return
            }
        }
    }
}
