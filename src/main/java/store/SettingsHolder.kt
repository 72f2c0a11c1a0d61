package store

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.MutableStateFlow
import settings.SettingsStore

/**
 * The driver's settings that the server's config and profile decide: smart ETA and documents on
 * or off (kept in the "settings" DataStore) and the speed limit for warnings.
 */
class SettingsHolder(private val context: Context, private val store: SettingsStore) {

    /** The maximum speed from the server's config. */
    val maxSpeed = MutableStateFlow(0.0)

    suspend fun updateStartEta(enabled: Boolean) {
        with(store) {
            context.settings.edit { it[START_ETA] = enabled }
        }
    }

    suspend fun updateDocument(enabled: Boolean) {
        with(store) {
            context.settings.edit { it[DOCUMENTS] = enabled }
        }
    }

    companion object {
        val START_ETA = booleanPreferencesKey("start_eta")
        val DOCUMENTS = booleanPreferencesKey("documents")
    }
}
