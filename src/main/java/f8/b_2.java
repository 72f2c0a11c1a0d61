/*
 * Hands each location result the platform delivers to a, which subclasses override; the base a
 * drops it.
 */
package f8;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

// Stands in for com.google.android.gms.location.LocationCallback (a = onLocationResult).
public abstract class b_2 extends LocationCallback {
    public void a(LocationResult locationResult) {
    }

    @Override
    public final void onLocationResult(LocationResult locationResult) {
        a(locationResult);
    }
}
