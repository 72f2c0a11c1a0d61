package createaccount.ui

import android.text.Editable
import android.text.TextWatcher
import io.valretec.authentication.ui.createanaccount.CreateAnAccountFragment

/**
 * Re-checks the submit button after each edit of the first name field.
 */
class FirstNameWatcher(private val fragment: CreateAnAccountFragment) : TextWatcher {

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(editable: Editable?) {
        fragment.updateSubmitButton()
    }
}
