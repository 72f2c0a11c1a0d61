package accountview

import android.text.Editable
import android.text.TextWatcher
import io.valretec.testapp.ui.main.account.AccountFragment

/**
 * After each edit of the phone number the error shown for it is cleared and the save button
 * re-checked.
 */
class PhoneNumberWatcher(private val fragment: AccountFragment) : TextWatcher {

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(editable: Editable?) {
        fragment.updatePhoneState(true)
        AccountFragment.updateSaveEnabled(fragment)
    }
}
