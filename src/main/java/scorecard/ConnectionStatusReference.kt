/*
 * Bound reference to ScorecardFragment.updateConnectionStatus whose invoke toggles the fragment's
 * views by connectivity. When online, the offline banner is hidden and both score cards are shown;
 * when offline, the reverse happens.
 */
package scorecard

import android.view.View
import io.valretec.testapp.ui.main.scorecard.ScorecardFragment
import functions.FunctionReferenceImpl

class ConnectionStatusReference(receiver: ScorecardFragment) : FunctionReferenceImpl(1, receiver, ScorecardFragment::class.java, "updateConnectionStatus", "updateConnectionStatus(Z)V", 0), Function1<Boolean, Unit> {

    override fun invoke(isOnline: Boolean) {
        val driverDriver: ScorecardFragment = receiver as ScorecardFragment
        with(driverDriver) {
            with(binding) {
                offlineStatus.root.visibility = if (isOnline) View.GONE else View.VISIBLE

                cardOnTimePerformance.visibility = if (isOnline) View.VISIBLE else View.GONE
                cardDocumentAcceptance.visibility = if (isOnline) View.VISIBLE else View.GONE
            }
        }
    }
}
