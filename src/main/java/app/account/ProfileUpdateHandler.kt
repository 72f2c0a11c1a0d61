package app.account

import app.model.Profile
import io.valretec.testapp.ui.main.account.AccountFragment

class ProfileUpdateHandler(private val fragment: AccountFragment) : (Profile?) -> Unit {
    /**
     * A null profile clears all four fields, because each one receives null text.
     */
    override fun invoke(profile: Profile?) {
        with(fragment) {
            binding1.edtFirstName.setText(profile?.firstName)
            binding1.edtLastName.setText(profile?.lastName)
            binding1.edtPhoneNumber.setText(profile?.phone?.number)
            binding1.edtEmail.setText(profile?.email)
        }
    }
}
