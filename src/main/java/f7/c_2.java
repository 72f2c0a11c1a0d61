package f7;

import com.google.android.gms.common.api.GoogleApi;

// Stands in for com.google.android.gms.common.api.GoogleApi (a_2 = GoogleApi.Settings,
// c = DEFAULT_SETTINGS).
public final class c_2 {
    private c_2() {
    }

    public static final class a_2 {
        public static final GoogleApi.Settings c = GoogleApi.Settings.DEFAULT_SETTINGS;

        private a_2() {
        }
    }
}
