package app.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import androidx.core.content.ContextCompat

/**
 * Registers the app's receivers for system broadcasts. From Android 13 a receiver must say
 * whether other apps may reach it; these only listen to the system, so they are not exported.
 */
object ReceiverRegistrar {
    @JvmStatic
    fun register(context: Context, receiver: BroadcastReceiver, filter: IntentFilter) {
        ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }
}
