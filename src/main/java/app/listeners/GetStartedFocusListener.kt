package app.listeners

import android.view.View
import com.google.android.material.textfield.TextInputLayout
import io.tortavio.resources.R
import io.valretec.authentication.ui.getstarted.GetStartedFragment
import ui.util.resolveThemeColor

// [kind] selects the behaviour that applies to the wrapped [target].
class GetStartedFocusListener(val target: Any, val kind: Int) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (kind) {
            0 -> {
                val view = target as TextInputLayout
                // The layout tracks the focus itself; the icon is redrawn for the new state.
                view.refreshEndIconDrawableState()
                // Losing focus also clears the highlight.
                if (!hasFocus) {
                    view.setEndIconActivated(false)
                }
            }
            else -> {
                val fragment = target as GetStartedFragment
                val colorRes = if (hasFocus) R.color.colorPrimary else R.color.colorSecondary
                val strokeColor = fragment.resolveThemeColor(colorRes)

                fragment.requireBinding.linearPhoneNumber.background.setTint(strokeColor)
                // The button is shown on every focus change, gained or lost, and nothing here
                // hides it.
                fragment.requireBinding.btnSendCode.visibility = View.VISIBLE
            }
        }
    }
}
