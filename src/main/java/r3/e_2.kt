package r3

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import kotlin.coroutines.Continuation

/**
 * Stands in for the transform DataStore's Preferences edit() hands to updateData: copies the
 * preferences, lets [transform] change the copy (Editor.d is set) and returns it.
 */
class e_2(
    private val transform: suspend (Editor) -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (Preferences) -> Preferences {
    override suspend fun invoke(preferences: Preferences): Preferences {
        val mutable = preferences.toMutablePreferences()
        transform(Editor(mutable))
        return mutable
    }

    class Editor(private val preferences: MutablePreferences) {
        fun <T> d(key: Preferences.Key<T>, value: T) {
            preferences[key] = value
        }
    }
}
