/*
 * Toggles the map screen between offline and online: offline shows the no-connection layout and
 * hides the directions button and details card, and online reverses all three.
 */
package app.map.job

import android.view.View
import io.valretec.testapp.ui.main.map.MapFragment

class ConnectionStatusUpdater(
    private val fragment: MapFragment
): (Boolean) -> Unit {
    override fun invoke(connected: Boolean) {
        with(fragment) {
            binding.layoutNoConnection.root.visibility = if (connected) View.GONE else View.VISIBLE
            binding.btnGetDirection.visibility = if (connected) View.VISIBLE else View.GONE
            binding.cardDetails.visibility = if (connected) View.VISIBLE else View.GONE
        }
    }
}
