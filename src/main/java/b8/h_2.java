package b8;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Task;

// Stands in for Play services' fused location client implementation (FusedLocationProviderClient).
public class h_2 {
    /** The fused location API the client is built for. */
    public static final Api<Api.ApiOptions.NoOptions> k = LocationServices.API;

    private final FusedLocationProviderClient client;

    /**
     * api, options and settings are the GoogleApi construction values; the client behind this
     * one is always built for the fused location API with default settings.
     */
    public h_2(Context context, Activity activity, Object api, Object options, Object settings) {
        client = LocationServices.getFusedLocationProviderClient(context);
    }

    /** Requests location updates for callback on looper. */
    public Task<Void> f(LocationRequest request, LocationCallback callback, Looper looper) {
        return client.requestLocationUpdates(request, callback, looper);
    }

    /** Unregisters the location callback that key names; methodKey is the API method id. */
    public Task<Void> b(g7.h_2.a_2 key, int methodKey) {
        return client.removeLocationUpdates((LocationCallback) key.listener);
    }
}
