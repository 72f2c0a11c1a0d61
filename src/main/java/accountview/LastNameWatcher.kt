package accountview

import android.text.Editable
import android.text.TextWatcher
import io.valretec.testapp.ui.main.account.AccountFragment

/**
 * Re-checks the save button after each edit of the last name field.
 */
class LastNameWatcher(private val fragment: AccountFragment) : TextWatcher {

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(editable: Editable?) {
        AccountFragment.updateSaveEnabled(fragment)
    }
}
