package f7;

import com.google.android.gms.common.api.Api;

// Stands in for com.google.android.gms.common.api.Api (c_2 = Api.ApiOptions, i1 = NO_OPTIONS).
public final class a_2 {
    private a_2() {
    }

    public static final class c_2 {
        public static final Api.ApiOptions.NoOptions i1 = Api.ApiOptions.NO_OPTIONS;

        private c_2() {
        }
    }
}
