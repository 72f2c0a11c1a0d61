/*
 * Handles dashboard clicks according to the integer action given at construction. Action 0 starts
 * logout: it asks for confirmation only when a Wi-Fi, cellular or Ethernet network is active, and
 * otherwise shows a no-connection message. Any other value opens AboutFragment through the
 * fragment.
 */
package app.dashboard.listeners

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import io.valretec.about.ui.AboutFragment
import io.valretec.prodapp.R
import io.valretec.testapp.ui.main.home.dashboard.DashboardFragment

class DashboardClickListener(
    private val fragment: DashboardFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // A null context makes this comparison false, so that case takes the no-connection
                // branch.
                if (fragment.context?.hasNetwork() == true) {
                    // Show confirmation dialog
                    fragment.confirmLogoutDialog.show()
                } else {
                    // No internet connection
                    fragment.messageDialog.run {
                        setDialogTitle(fragment.getString(R.string.title_no_internet_connection))
                        setMessage(fragment.getString(R.string.message_no_internet_connection))

                        show()
                    }
                }
            }

            else -> {
                fragment.showFragment(AboutFragment::class)
            }
        }
    }

    // Connected when the active network uses Wi-Fi, cellular or Ethernet
    private fun Context.hasNetwork(): Boolean {
        val connectivityManager = getSystemService(ConnectivityManager::class.java)
        // Having no active network, or no capabilities for it, counts as not connected.
        val activeNetwork = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false
        return listOf(
            NetworkCapabilities.TRANSPORT_WIFI,
            NetworkCapabilities.TRANSPORT_CELLULAR,
            NetworkCapabilities.TRANSPORT_ETHERNET
        ).any { capabilities.hasTransport(it) }
    }
}
