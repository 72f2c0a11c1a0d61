/*
 * Applies a chosen country to the phone input. It sets the flag image and the country code text,
 * then attaches a mask built from the country's format with X as its placeholder character.
 */
package app.account

import io.valretec.testapp.ui.main.account.AccountFragment
import mask.Mask
import mask.MaskMode
import mask.MaskTextWatcher
import ui.util.Country

class CountryUpdateHandler(private val fragment: AccountFragment) : (Country) -> Unit {
    override fun invoke(country: Country) {
        fragment.apply {
            val mask = Mask(country.format, 'X', MaskMode.NORMAL)
            val maskTextWatcher = MaskTextWatcher(mask)
            // Read before the new watcher is attached, so the value is taken under the previous
            // formatting.
            val unpinnedPhone = requireBinding.edtPhoneNumber.unMasked

            requireBinding.ivEnsign.setImageResource(country.ensignId)
            requireBinding.tvCountryCode.text = country.countryCode
            requireBinding.edtPhoneNumber.addTextChangedListener(maskTextWatcher)
            // Writing the value back after addTextChangedListener passes it through the newly
            // attached watcher.
            requireBinding.edtPhoneNumber.setText(unpinnedPhone)
        }
    }
}
