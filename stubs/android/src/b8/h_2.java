package b8;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.ListenerHolders;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

// Stand-in for Play services' fused location client (the GPS device behind it), which needs Google
// Play services on the device: the fixes come in through deliver(...), as the device would report
// them, and each batch goes to every callback registered with f, on that callback's looper.
public class h_2 {
    /** The fused location API the client is built for. */
    public static final Api<Api.ApiOptions.NoOptions> k = LocationServices.API;

    // One device for the whole process: the registered callbacks under their listener keys.
    private static final Map<ListenerHolder.ListenerKey<?>, Registration> registrations = new LinkedHashMap<>();

    private static volatile Location lastLocation;

    /** api, options and settings are the GoogleApi construction values. */
    public h_2(Context context, Activity activity, Object api, Object options, Object settings) {
    }

    /** Requests location updates for callback on looper (the caller's looper when null). */
    public Task<Void> f(LocationRequest request, LocationCallback callback, Looper looper) {
        // Keyed as the caller's unregister call names it: the callback under the simple name of its
        // callback type (f8.b_2, which stands for LocationCallback).
        ListenerHolder.ListenerKey<LocationCallback> key =
                ListenerHolders.createListenerKey(callback, f8.b_2.class.getSimpleName());
        Looper target = looper != null ? looper : Looper.myLooper();
        synchronized (registrations) {
            registrations.put(key, new Registration(callback, new Handler(target)));
        }
        return Tasks.forResult(null);
    }

    /** The device's last fix, or null before its first one. */
    public Task<Location> getLastLocation() {
        return Tasks.forResult(lastLocation);
    }

    /** Unregisters the location callback that key names; methodKey is the API method id. */
    public Task<Void> b(g7.h_2.a_2 key, int methodKey) {
        synchronized (registrations) {
            registrations.remove(key.a);
        }
        return Tasks.forResult(null);
    }

    /** The device reports a batch of fixes (oldest first) to every registered callback. */
    public static void deliver(Location... locations) {
        List<Location> batch = new ArrayList<>(Arrays.asList(locations));
        if (!batch.isEmpty()) {
            lastLocation = batch.get(batch.size() - 1);
        }
        List<Registration> targets;
        synchronized (registrations) {
            targets = new ArrayList<>(registrations.values());
        }
        for (Registration registration : targets) {
            registration.handler.post(() -> registration.callback.onLocationResult(LocationResult.create(batch)));
        }
    }

    private static final class Registration {
        final LocationCallback callback;
        final Handler handler;

        Registration(LocationCallback callback, Handler handler) {
            this.callback = callback;
            this.handler = handler;
        }
    }
}
