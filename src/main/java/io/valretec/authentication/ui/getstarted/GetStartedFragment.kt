/*
 * Runs the phone-entry screen where the user picks a country and types a number. When its view is
 * created, it finds each required view and builds the binding, then wires the click, focus and
 * text listeners to that binding. Picking a country in the bottom sheet stores the index in the
 * view model's selectedCountry. The fragment observes selectedCountryView with a
 * CountryUpdateFunction. The binding exists only from onViewCreated until onDestroyView clears it.
 */
package io.valretec.authentication.ui.getstarted

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.santalu.maskara.widget.MaskEditText
import databinding.GetStartedBinding
import app.dialogs.DialogClickListener
import extensions.hideKeyboard
import app.auth.country.CountryUpdateFunction
import app.auth.country.GetStartedHiltFragment
import app.auth.country.GetStartedViewModel
import app.auth.country.PhoneMaskWatcher
import io.tortavio.resources.ui.dialog.CountryBottomSheetDialog
import io.valretec.prodapp.R

class GetStartedFragment: GetStartedHiltFragment(R.layout.fragment_get_started) {
    /**
     * Null until onViewCreated builds it and null again after onDestroyView, so it only holds a
     * binding while a view exists.
     */
    var binding: GetStartedBinding? = null
    private var countryDialog: CountryBottomSheetDialog? = null
    val viewModel: GetStartedViewModel by viewModels()

    /**
     * Throws an exception instead of returning null, so it may only be read while the view exists.
     */
    val requireBinding: GetStartedBinding
        get() {
            return requireNotNull(this.binding)
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Built here, before onViewCreated runs, so the click listener and the adapter callback
        // set there find a dialog.
        countryDialog = CountryBottomSheetDialog()
    }

    override fun onDestroyView() {
        hideKeyboard()
        // Runs before binding is cleared, because requireBinding throws once binding is null.
        requireBinding.phoneNumber.clearFocus()
        super.onDestroyView()

        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every view of the layout is required; the first missing one fails the binding
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each lookup throws with the view's resource name if the layout lacks it, so a missing
        // view fails here rather than at a later use.
        val sendCodeButton = view.findViewById<AppCompatButton>(R.id.btn_send_code)
            ?: throw missingView(R.id.btn_send_code)
        val phoneNumberText = view.findViewById<MaskEditText>(R.id.edt_phone_number)
            ?: throw missingView(R.id.edt_phone_number)
        val ensignImage = view.findViewById<AppCompatImageView>(R.id.iv_ensign)
            ?: throw missingView(R.id.iv_ensign)
        val countryLayout = view.findViewById<LinearLayoutCompat>(R.id.linear_country)
            ?: throw missingView(R.id.linear_country)
        val phoneNumberLayout = view.findViewById<LinearLayoutCompat>(R.id.linear_phone_number)
            ?: throw missingView(R.id.linear_phone_number)
        val countryCodeText = view.findViewById<AppCompatTextView>(R.id.tv_country_code)
            ?: throw missingView(R.id.tv_country_code)
        // Only checked for presence; this view is not passed to the binding.
        view.findViewById<AppCompatTextView>(R.id.tv_get_started)
            ?: throw missingView(R.id.tv_get_started)
        binding = GetStartedBinding(
            view as RelativeLayout,
            sendCodeButton,
            phoneNumberText,
            ensignImage,
            countryLayout,
            phoneNumberLayout,
            countryCodeText
        )

        requireBinding.sendCodeImage.setOnClickListener { findNavController().navigate(R.id.otpFragment) }
        requireBinding.verifyPhoneIcon.setOnClickListener(DialogClickListener(this, 2))
        // Marks the phone-number row as selected exactly while the number field has focus.
        requireBinding.phoneNumber.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            requireBinding.linearPhoneNumber.isSelected = hasFocus
        }

        requireBinding.phoneNumber.addTextChangedListener(PhoneMaskWatcher(this, requireBinding.phoneNumber))

        requireBinding.linearCountry.setOnClickListener {
            countryDialog?.show(parentFragmentManager, CountryBottomSheetDialog::class.java.simpleName)
        }

        // If the dialog's adapter is null at this point, no listener is set and a country choice
        // does not reach the view model.
        countryDialog?.adapter?.listener = { selectedIndex ->
            viewModel.selectedCountry.value = selectedIndex
        }

        val countryFunction = CountryUpdateFunction(this)

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // observer never runs after binding is cleared.
        viewModel.selectedCountryView.observe(viewLifecycleOwner, countryFunction)
    }

    companion object { const val DEFAULT_VALUE = 0 }
}
