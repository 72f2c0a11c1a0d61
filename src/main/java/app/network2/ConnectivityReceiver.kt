/*
 * Tracks whether the device has a usable network. Each CONNECTIVITY_ACTION broadcast reads the
 * capabilities of the active network and writes true or false into connectionState. isConnected is
 * built from that flow by a_2.b.
 */
package app.network2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import kotlinx.coroutines.flow.MutableStateFlow
import o7.a_2

class ConnectivityReceiver : BroadcastReceiver() {

    /**
     * Stays null until the first matching broadcast, so an unknown state stays apart from a
     * disconnected one.
     */
    private val connectionState = MutableStateFlow<Boolean?>(null)
    val isConnected = a_2.b(connectionState)

    override fun onReceive(context: Context?, intent: Intent?) {
        // Other actions and a null context leave the state unchanged.
        if (intent?.action == ConnectivityManager.CONNECTIVITY_ACTION && context != null) {
            val cm = context.getSystemService(ConnectivityManager::class.java)
            val activeNetwork = cm?.activeNetwork
            val caps = cm?.getNetworkCapabilities(activeNetwork)

            val networks = listOf(
                NetworkCapabilities.TRANSPORT_CELLULAR,
                NetworkCapabilities.TRANSPORT_WIFI,
                NetworkCapabilities.TRANSPORT_BLUETOOTH,
                NetworkCapabilities.TRANSPORT_ETHERNET
            )
            // Connected means the active network has any of the four listed transports; with no
            // active network, caps is null and the result is false.
            val isConnected = networks.firstOrNull { caps?.hasTransport(it) == true } != null
            connectionState.value = isConnected
        }
    }

}
