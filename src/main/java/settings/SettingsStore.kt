/*
 * Declares a Preferences DataStore named "settings" as a Context extension, usable only within
 * SettingsStore scope.
 */
package settings

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

class SettingsStore {
    val Context.settings: DataStore<Preferences> by preferencesDataStore(name = "settings")
}
