package app.settings

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import settings.SettingsStore

/**
 * The driver's session settings: the feature flags the profile turns on (documents, smart ETA),
 * stored in the "settings" preferences file, and the speed limit, which lives only in memory.
 * One instance per process: a second one would open the same preferences file again.
 */
class SettingsManager(context: Context) {

    val dataStore: DataStore<Preferences> = with(SettingsStore()) { context.settings }

    /**
     * Whether the driver may capture documents; false until the profile has set it.
     */
    @JvmField
    val updateFlow: Flow<Boolean> = dataStore.data.map { it[documentUpdateKey] ?: false }

    /**
     * Whether smart ETA is on for the driver; false until the profile has set it.
     */
    val smartEtaFlow: Flow<Boolean> = dataStore.data.map { it[startEtaKey] ?: false }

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

    suspend fun updateStartEta(enabled: Boolean) {
        dataStore.edit { it[startEtaKey] = enabled }
    }

    suspend fun updateDocument(enabled: Boolean) {
        dataStore.edit { it[documentUpdateKey] = enabled }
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

/**
 * Coordinates kept in the settings.
 */
data class LocationSettings(
    val latitude: Double?,
    val longtitude: Double?
)
