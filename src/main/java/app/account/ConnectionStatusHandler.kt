/*
 * Hides the account screen's no-connection layout when given true and shows it when given false,
 * going through the fragment's requireBinding.
 */
package app.account

import androidx.core.view.isGone
import io.valretec.testapp.ui.main.account.AccountFragment

class ConnectionStatusHandler(private val fragment: AccountFragment) : (Boolean) -> Unit {
    override fun invoke(isConnected: Boolean) {
        with(fragment) {
            requireBinding.layoutNoConnection.root.isGone = isConnected
        }
    }
}
