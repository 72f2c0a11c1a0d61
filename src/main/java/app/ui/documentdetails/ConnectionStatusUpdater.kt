/*
 * Wraps a receiver that must be a DocumentDetailsFragment and, for each connectivity value, hides
 * the status bar while online and shows it while offline.
 */
package app.ui.documentdetails

import androidx.core.view.isGone
import io.valretec.testapp.ui.main.documentdetails.DocumentDetailsFragment

class ConnectionStatusUpdater(private val receiver: Any?) : (Boolean) -> Unit {
    /**
     * A receiver of any other type, or null, makes this cast throw.
     */
    override fun invoke(isOnline: Boolean) {
        (receiver as DocumentDetailsFragment).updateConnectionStatus(isOnline)
    }
}

private fun DocumentDetailsFragment.updateConnectionStatus(isOnline: Boolean) {
    binding.statusBar.root.isGone = isOnline
}
