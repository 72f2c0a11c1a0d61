/*
 * Runs when a country is picked on the get-started screen: it updates the flag, dialing code and
 * phone mask, then rewrites the phone text. The receiver must be a GetStartedFragment, or the cast
 * throws.
 */
package app.auth.country

import android.view.View
import io.valretec.authentication.ui.getstarted.GetStartedFragment
import functions.FunctionReferenceImpl
import mask.Mask
import mask.MaskMode
import mask.MaskTextWatcher
import ui.util.Country

class CountryUpdateFunction(val receiver: Any) :
        Function1<Country, Unit> {

    // Re-applies the phone number mask and flag for the selected country
    override fun invoke(country: Country) {
        val viewBinding = (this.receiver as GetStartedFragment).requireBinding
        val phoneNumber = viewBinding.etPhoneNumber.text?.toString()
                ?: ""
        val maskPhone = Mask(country.format, '\u0058', MaskMode.NORMAL)
        val maskTextWatcher = MaskTextWatcher(maskPhone)
        viewBinding.ivCountryFlag.setImageResource(country.ensignId)
        viewBinding.tvCountryCode.text = country.countryCode
        viewBinding.etPhoneNumber.addTextChangedListener(maskTextWatcher)
        // Setting the text after adding the watcher runs the digits already typed through the new
        // country's mask.
        viewBinding.etPhoneNumber.setText(phoneNumber)
        // The button is shown only if the field held text before this update.
        viewBinding.btnSendCode.visibility = if (phoneNumber.isEmpty()) View.GONE else View.VISIBLE
    }
}
