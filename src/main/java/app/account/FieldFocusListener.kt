/*
 * Recolors a field's title when that field gains or loses focus. Focus gives colorPrimary and blur
 * gives colorTextSecondary, each resolved as a theme color against the fragment.
 */
package app.account

import android.view.View
import android.widget.TextView
import androidx.core.view.isGone
import app.databinding.AccountBinding
import io.valretec.prodapp.R
import io.valretec.testapp.ui.main.account.AccountFragment
import ui.util.ThemeColors

class FieldFocusListener(
    private val fragment: AccountFragment,
    private val binding: AccountBinding,
) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        with(fragment) {
            val colorRes = if (hasFocus) R.color.colorPrimary else R.color.colorTextSecondary
            // Resolved on every focus change, so a theme switch is picked up the next time a
            // field's focus changes.
            val color = ThemeColors.resolveThemeColor(this, colorRes)
            // Only the first name, last name and email inputs map to a title. Any other view gives
            // null, and so does email while tvErrorEmail is visible. A null title means
            // setTextColor is skipped and the title keeps its current color.
            val title: TextView? = when (view) {
                requireBinding.edtFirstName -> requireBinding.tvFirstNameTitle
                requireBinding.edtLastName -> requireBinding.tvLastNameTitle
                // The email title keeps its color while the email error is shown
                requireBinding.edtEmail -> if (requireBinding.tvErrorEmail.isGone) requireBinding.tvEmailLabel else null
                else -> null
            }

            title?.setTextColor(color)
        }
    }
}
