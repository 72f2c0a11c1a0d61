package keyboard

import androidx.fragment.app.Fragment
import extensions.hideKeyboard

object KeyboardHelper {
    /**
     * Hides the soft keyboard from the fragment's view.
     */
    @JvmStatic
    fun hideKeyboard(fragment: Fragment) = fragment.hideKeyboard()
}
