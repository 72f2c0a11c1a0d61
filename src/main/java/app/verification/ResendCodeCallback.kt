/*
 * Forwards the invalid-code dialog's resend click to the fragment, which restarts verification.
 */
package app.verification

import io.valretec.authentication.ui.verification.VerificationFragment
import ui.dialog.InvalidCodeDialog

class ResendCodeCallback(private val fragment: VerificationFragment) : InvalidCodeDialog.ResendListener {
    override fun onResendClicked() {
        fragment.restartVerification()
    }
}
