/*
 * Watches the pin field and reacts only after edits. When the text is exactly four characters
 * long, it hides the keyboard and starts code verification on the view model's scope and
 * dispatcher; the other two callbacks do nothing.
 */
package app.verification

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.viewModelScope
import extensions.hideKeyboard
import io.valretec.authentication.ui.verification.VerificationFragment
import io.valretec.authentication.ui.verification.verifyCode
import kotlinx.coroutines.launch

class PinCodeTextWatcher(private val fragment: VerificationFragment) : TextWatcher {

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(editable: Editable?) {
        // Submit the code as soon as all four digits are entered
        if (editable != null && editable.length == 4) {
            fragment.hideKeyboard()
            val model = fragment.viewModel
            // The code is copied to an immutable String before the launch, so later edits to the
            // Editable cannot change the code being verified.
            val code = editable.toString()
            model.viewModelScope.launch(model.dispatcher) { model.verifyCode(code) }
        }
    }
}
