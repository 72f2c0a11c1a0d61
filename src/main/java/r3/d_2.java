package r3;

import androidx.datastore.preferences.core.Preferences;

/** Stands in for DataStore's Preferences: wraps one; b() is get. */
public final class d_2 {
    private final Preferences preferences;

    public d_2(Preferences preferences) {
        this.preferences = preferences;
    }

    public <T> T b(Preferences.Key<T> key) {
        return preferences.get(key);
    }
}
