/*
 * Tints the title above the first-name, last-name or email field in the primary color when that
 * field gains focus, and in the secondary text color when it loses focus; any other view is
 * ignored.
 */
package createaccount.ui

import android.view.View
import androidx.core.view.isGone
import databinding.CreateAnAccountBinding
import io.tortavio.resources.R
import io.valretec.authentication.ui.createanaccount.CreateAnAccountFragment
import ui.util.resolveThemeColor

class FocusColorListener(
    private val fragment: CreateAnAccountFragment,
    private val binding: CreateAnAccountBinding
): View.OnFocusChangeListener {

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        val textColor = fragment.resolveThemeColor(
            if (hasFocus) R.color.colorPrimary else R.color.colorTextSecondary
        )
        when(view) {
            binding.etFirstName -> binding.tvFirstNameTitle
            binding.etLastName -> binding.tvLastNameTitle
            // The email title is skipped while the email error is visible, so focus changes keep
            // the error color that StateObserver gives it.
            binding.etEmail -> if (binding.tvErrorEmail.isGone) binding.tvEmailTitle else null
            else -> null
        }?.let {
            it.setTextColor(textColor)
        }
    }
}
