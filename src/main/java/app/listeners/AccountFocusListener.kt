/*
 * Focus-change listener whose integer kind picks one of two behaviours for the untyped target.
 * Kind 0 treats the target as a TextInputLayout and toggles its end icon. Any other kind treats it
 * as an AccountFragment and recolours the phone-number label and box.
 */
package app.listeners

import android.view.View
import com.google.android.material.textfield.TextInputLayout
import io.valretec.prodapp.R
import io.valretec.testapp.ui.main.account.AccountFragment
import ui.util.resolveThemeColor

// [kind] selects the behaviour that applies to the wrapped [target].
class AccountFocusListener(val target: Any, val kind: Int) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
                when (kind) {
            0 -> {
                val input = target as TextInputLayout
                // The end icon shows only while the edit text has focus and holds text; a layout
                // without an edit text gets null here, which is not true, so the icon is hidden.
                input.isEndIconVisible = input.editText?.run { hasFocus() && text.isNotEmpty() } == true
            }
            else -> {
                val fragment = target as AccountFragment
                val isPhoneError =
                    fragment.requireBinding.tvErrorPhoneNumber.visibility == View.VISIBLE

                // While the phone error is visible the colours are left untouched, so the error
                // styling stays.
                if (!isPhoneError) {
                    var textColor =
                        fragment.resolveThemeColor(R.color.colorTextSecondary)
                    var strokeColor = fragment.resolveThemeColor(android.R.color.transparent)

                    if (hasFocus) {
                        textColor = fragment.resolveThemeColor(R.color.colorPrimary)
                        strokeColor = fragment.resolveThemeColor(R.color.colorPrimary)
                    }
                    fragment.requireBinding.tvPhoneNumberLabel.setTextColor(textColor)
                    fragment.requireBinding.linearPhoneNumber.foreground.setTint(strokeColor)
                }
            }
        }
    }
}
