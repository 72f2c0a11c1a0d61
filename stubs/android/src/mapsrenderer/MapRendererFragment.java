package mapsrenderer;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

// Stand-in for the Google Maps renderer (it runs inside Google Play services, which the host lacks):
// a SupportMapFragment whose map records every call made on it, and on the markers, polylines,
// settings and camera updates it hands out, in calls(); it draws a plain surface.
public class MapRendererFragment extends SupportMapFragment {

    /** One recorded call: the renderer interface's method name and its arguments. */
    public static final class Call {
        public final String method;
        public final List<Object> args;

        Call(String method, Object[] args) {
            this.method = method;
            this.args = args == null ? Collections.emptyList() : Arrays.asList(args);
        }

        @Override
        public String toString() {
            return method + args;
        }
    }

    private static final List<Call> calls = Collections.synchronizedList(new ArrayList<>());

    static {
        // The camera updates (CameraUpdateFactory) are built by the renderer too.
        CameraUpdateFactory.zza(recorder(ICameraUpdateFactoryDelegate.class));
    }

    private GoogleMap map;

    /** Every call made on the renderer so far, oldest first. */
    public static List<Call> calls() {
        synchronized (calls) {
            return new ArrayList<>(calls);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout surface = new FrameLayout(inflater.getContext());
        surface.setBackgroundColor(Color.rgb(0xE5, 0xE3, 0xDF));
        return surface;
    }

    /** The map is ready at once: callback runs next on the main thread with the recording map. */
    @Override
    public void getMapAsync(OnMapReadyCallback callback) {
        if (map == null) {
            map = new GoogleMap(recorder(IGoogleMapDelegate.class));
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }

    // A renderer object of the given interface: records each call; an interface result is another
    // recorder, a primitive one its zero value, anything else null.
    @SuppressWarnings("unchecked")
    static <T> T recorder(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return objectMethod(proxy, method, args);
            }
            calls.add(new Call(method.getName(), args));
            Class<?> result = method.getReturnType();
            if (result.isInterface()) {
                return recorder(result);
            }
            if (result == boolean.class) {
                return false;
            }
            if (result == int.class) {
                return 0;
            }
            if (result == long.class) {
                return 0L;
            }
            if (result == float.class) {
                return 0f;
            }
            if (result == double.class) {
                return 0d;
            }
            return null;
        });
    }

    private static Object objectMethod(Object proxy, Method method, Object[] args) {
        switch (method.getName()) {
            case "equals":
                return proxy == args[0];
            case "hashCode":
                return System.identityHashCode(proxy);
            default:
                return "MapRenderer@" + Integer.toHexString(System.identityHashCode(proxy));
        }
    }
}
