/*
 * Shows the fragment's secondary view while disconnected, and hides it with GONE, freeing its
 * layout space, once connected.
 */
package app.loaddetails.work

import android.view.View
import io.valretec.testapp.ui.main.loaddetails.LoadDetailsFragment

class ConnectionStatusAdapter(private val receiver: LoadDetailsFragment) : (Boolean) -> Unit {
    override fun invoke(connected: Boolean) {
        receiver.binding.secondaryView.root.visibility = if (connected) View.GONE else View.VISIBLE
    }
}
