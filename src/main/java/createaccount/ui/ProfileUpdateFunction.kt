/*
 * Fills the account form from a Profile. It picks the Country whose ISO code matches the profile's
 * phone, falling back to the United States, and shows that country's code and flag. The phone
 * number is formatted by a mask built from the country's format, with 'X' as the placeholder.
 */
package createaccount.ui

import io.valretec.authentication.ui.createanaccount.CreateAnAccountFragment
import app.model.Profile
import mask.Mask
import mask.MaskMode
import mask.MaskTextWatcher
import ui.util.Country

class ProfileUpdateFunction(private val fragment: CreateAnAccountFragment): Function1<Profile, Unit> {
    override fun invoke(profile: Profile) {
        val country = Country.entries.firstOrNull {
            it.isoCode == profile.phone.isoCode
        } ?: Country.UNITED_STATES
        val mask = Mask(
            value = country.format,
            character = 'X',
            style = MaskMode.NORMAL
        )
        val maskTextWatcher = MaskTextWatcher(mask)
        with(fragment.binding) {
            etFirstName.setText(profile.firstName)
            etLastName.setText(profile.lastName)
            tvCountryCode.text = country.countryCode
            ivCountryFlag.setImageResource(country.ensignId)
            with(etPhoneNumber) {
                // The watcher is attached before setText so the stored number is run through the
                // mask as it is written into the field.
                addTextChangedListener(maskTextWatcher)
                setText(profile.phone.number)
            }
            etEmail.setText(profile.email)
        }
    }
}
