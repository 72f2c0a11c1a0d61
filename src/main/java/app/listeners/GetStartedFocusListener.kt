package app.listeners

import android.view.View
import io.tortavio.resources.R
import io.valretec.authentication.ui.getstarted.GetStartedFragment
import ui.util.resolveThemeColor

// [kind] selects the behaviour that applies to the wrapped [target].
class GetStartedFocusListener(val target: Any, val kind: Int) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (kind) {
            0 -> {
                val view = target as InputField
                // The focus flag is set before refresh() so the refresh sees the new state.
                view.focused = hasFocus
                view.refresh()
                // Losing focus also clears the highlight and the pending flag.
                if (!hasFocus) {
                    view.setHighlighted(false)
                    view.pending = false
                }
            }
            else -> {
                val fragment = target as GetStartedFragment
                val colorRes = if (hasFocus) R.color.colorPrimary else R.color.colorSecondary
                val strokeColor = fragment.resolveThemeColor(colorRes)

                fragment.binding.inputContainer.background.setTint(strokeColor)
                // The button is shown on every focus change, gained or lost, and nothing here
                // hides it.
                fragment.binding.btnSendCode.visibility = View.VISIBLE
            }
        }
    }
}
