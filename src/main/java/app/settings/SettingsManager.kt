package app.settings

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import androidx.camera.core.impl.h1_2
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import hk.f_2
import hk.g_2
import hk.j1_2
import hk.u0_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import r3.d_2
import settings.SettingsStore

/**
 * The driver's session settings: the feature flags the profile turns on (documents, smart ETA),
 * stored in the "settings" preferences file; the speed limit, which lives only in memory; and
 * whether the device is online. One instance per process: a second one would open the same
 * preferences file again.
 */
class SettingsManager(context: Context) : h1_2.ConnectionSource {

    val dataStore: DataStore<Preferences> = with(SettingsStore()) { context.settings }

    /**
     * Whether the driver may capture documents; false until the profile has set it.
     */
    @JvmField
    val updateFlow: Flow<Boolean> = DocumentUpdateFlow(preferences())

    /**
     * Whether smart ETA is on for the driver; false until the profile has set it.
     */
    val smartEtaFlow: Flow<Boolean> = StartEtaFlow(preferences())

    /**
     * The stored coordinates, each null while unset.
     */
    val settingsFlow: Flow<LocationSettings> = dataStore.data.map {
        LocationSettings(it[latitudeKey], it[longitudeKey])
    }

    /**
     * The speed limit in km/h from the configuration, replaced by the one the server returns with
     * each location update; 0.0 until either arrives.
     */
    val maxSpeed = MutableStateFlow(0.0)

    /**
     * The current speed limit, read-only.
     */
    @JvmField
    val documentSource: StateFlow<Double> = maxSpeed

    private val connectivityManager = context.getSystemService(ConnectivityManager::class.java)

    /**
     * True while the device has a network with internet access; starts from the current network
     * and follows the system's default network from then on.
     */
    private val connection = j1_2.a(
        connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    )

    init {
        connectivityManager.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                connection.value = true
            }

            override fun onLost(network: Network) {
                connection.value = false
            }
        })
    }

    override fun connectionState(): u0_2<Boolean> = connection

    suspend fun updateStartEta(enabled: Boolean) = UpdateStartEtaAction(this, enabled).run()

    suspend fun updateDocument(enabled: Boolean) = UpdateDocumentAction(this, enabled).run()

    /** The stored preferences, each wrapped as the settings flows read them. */
    private fun preferences() = object : f_2<d_2> {
        override suspend fun b(collector: g_2<d_2>) = dataStore.data.collect { collector.a(d_2(it)) }
    }

    companion object {
        @JvmField
        val documentUpdateKey = booleanPreferencesKey("document_update")

        @JvmField
        val startEtaKey = booleanPreferencesKey("start_eta")

        private val latitudeKey = doublePreferencesKey("latitude")

        private val longitudeKey = doublePreferencesKey("longitude")
    }
}

/** DataStore's updateData, as the settings actions call it. */
internal suspend fun <T> DataStore<T>.a(transform: suspend (T) -> T): T = updateData(transform)

/**
 * Coordinates kept in the settings.
 */
data class LocationSettings(
    val latitude: Double?,
    val longtitude: Double?
)
