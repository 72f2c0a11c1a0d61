package md;

import com.microsoft.appcenter.utils.storage.SharedPreferencesManager;

/** Stands in for App Center's SharedPreferencesManager; b is the store, read through SharedPreferencesManager. */
public final class d_2 {
    public static final d_2 b = new d_2();

    public boolean getBoolean(String key, boolean defaultValue) {
        return SharedPreferencesManager.getBoolean(key, defaultValue);
    }
}
