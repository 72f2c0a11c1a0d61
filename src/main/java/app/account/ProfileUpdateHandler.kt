package app.account

import app.model.Profile
import io.valretec.testapp.ui.main.account.AccountFragment

private class ProfileUpdateHandler(private val fragment: AccountFragment) : (Profile?) -> Unit {
    /**
     * A null profile clears all four fields, because each one receives null text.
     */
    override fun invoke(profile: Profile?) {
        with(fragment) {
            binding.etFirstName.setText(profile?.firstName)
            binding.etLastName.setText(profile?.lastName)
            binding.etPhone.setText(profile?.phone?.number)
            binding.etEmail.setText(profile?.email)
        }
    }
}
