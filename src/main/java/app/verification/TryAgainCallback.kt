/*
 * Passes the invalid-code dialog's try-again click to VerificationFragment.resetVerification for
 * the owning fragment.
 */
package app.verification

import io.valretec.authentication.ui.verification.VerificationFragment
import ui.dialog.InvalidCodeDialog

class TryAgainCallback(private val fragment: VerificationFragment) : InvalidCodeDialog.TryAgainListener {
    override fun onTryAgainClicked() {
        VerificationFragment.resetVerification(fragment)
    }
}
