package app.verification

import io.valretec.authentication.ui.verification.VerificationViewModel

/**
 * Clears the verification state (as ResetStateCoroutine does), so the screen starts again from no
 * state.
 */
fun VerificationViewModel.resetState() {
    mutableState.value = null
}
