package extensions

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

/**
 * The input method manager of this context, or null if the system has none.
 */
fun Context.inputMethodManager(): InputMethodManager? =
    getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?

/**
 * Hides the soft keyboard from the fragment's view. Does nothing when the fragment has no view or
 * is not attached.
 */
fun Fragment.hideKeyboard() {
    val view = view ?: return
    context?.inputMethodManager()?.hideSoftInputFromWindow(view.windowToken, 0)
}
