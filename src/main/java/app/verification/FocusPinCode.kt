/*
 * Suspending helper that waits 200 ms, then focuses the fragment's pinCode field and asks the
 * input method to show the soft keyboard for it.
 */
package app.verification

import android.view.inputmethod.InputMethodManager
import extensions.inputMethodManager
import io.valretec.authentication.ui.verification.VerificationFragment
import kotlinx.coroutines.delay

suspend fun VerificationFragment.focusPinCode() {
    delay(200L)
    val pinCode = requireBinding().pinCode
    pinCode.requestFocus()
    pinCode.context?.inputMethodManager()?.showSoftInput(pinCode, InputMethodManager.SHOW_IMPLICIT)
}
