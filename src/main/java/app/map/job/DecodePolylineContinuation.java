/*
 * Turns the first route's encoded polyline into a list of LatLng points as a coroutine body.
 * invoke makes a fresh copy through create, then runs invokeSuspend, which returns the point list,
 * or null when there is no first route or its polyline is null.
 */
package app.map.job;

import com.google.android.gms.maps.model.LatLng;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import model.route.Route;

import java.util.ArrayList;
import java.util.List;

import uj.p_2;

@nj.e_2(c = "io.valretec.testapp.ui.main.map.MapViewModel$getDirections$directions$1", f = "MapViewModel.kt", l = {}, m = "invokeSuspend")
public final class DecodePolylineContinuation extends nj.i_2 implements p_2 {
    public final List<Route> routes;

    public DecodePolylineContinuation(List<Route> routes, lj.d_2<? super DecodePolylineContinuation> continuation) {
        super(2, (lj.d_2) continuation);
        this.routes = routes;
    }

    @Override
    public final lj.d_2<Unit> create(Object value, lj.d_2<?> continuation) {
        // Only the captured routes carry over to the new instance; the value argument is ignored.
        return (lj.d_2<Unit>) (lj.d_2) new DecodePolylineContinuation(this.routes, (lj.d_2) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((DecodePolylineContinuation) (Object) create((CoroutineScope) scope, (lj.d_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Route route = CollectionsKt.firstOrNull(this.routes);
        if (route != null) {
            String polyline = route.getPolyline();
            if (polyline != null) {
                // Decode the encoded polyline of the first route into points.
                int len = polyline.length();
                ArrayList<LatLng> points = new ArrayList<>();
                int index = 0;
                int lat = 0;
                int lng = 0;
                // Each pass reads one latitude delta and then one longitude delta. An empty
                // polyline skips the loop and yields an empty list, while a string that ends
                // partway through a pair makes charAt throw StringIndexOutOfBoundsException.
                while (index < len) {
                    int b;
                    int value = 1;
                    int shift = 0;
                    do {
                        // Each character carries five bits, and a chunk of 31 or more means
                        // another character follows. For example, '?' gives b = -1, so value
                        // becomes 0 and the delta is 0; '@' gives b = 0, value 1, which is odd, so
                        // the delta is ~0 = -1.
                        b = polyline.charAt(index++) - 64;
                        value += b << shift;
                        shift += 5;
                    } while (b >= 31);
                    lat += (value & 1) != 0 ? ~(value >> 1) : value >> 1;

                    value = 1;
                    shift = 0;
                    do {
                        b = polyline.charAt(index++) - 64;
                        value += b << shift;
                        shift += 5;
                    } while (b >= 31);
                    lng += (value & 1) != 0 ? ~(value >> 1) : value >> 1;

                    // lat and lng are running sums of every delta so far, scaled by 1e-05, so a
                    // sum of -1 becomes -0.00001.
                    points.add(new LatLng(lat * 1e-05, lng * 1e-05));
                }
                return points;
            }
        }
        return null;
    }
}
