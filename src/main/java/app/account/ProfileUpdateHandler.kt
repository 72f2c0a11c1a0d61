/*
 * Copies a profile's first name, last name, phone number and email into the form. A null profile
 * or a null field makes setText clear that input.
 */
package app.account

import app.model.Profile
import io.valretec.testapp.ui.main.account.AccountFragment

class ProfileUpdateHandler(private val fragment: AccountFragment) : (Profile?) -> Unit {
    override fun invoke(profile: Profile?) {
        with(fragment) {
            requireBinding.edtFirstName.setText(profile?.firstName)
            requireBinding.edtLastName.setText(profile?.lastName)
            requireBinding.edtPhoneNumber.setText(profile?.phone?.number)
            requireBinding.edtEmail.setText(profile?.email)
        }
    }
}
