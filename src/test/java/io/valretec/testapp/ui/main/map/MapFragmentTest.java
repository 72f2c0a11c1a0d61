/*
 * Drives the app from launch to the map of the active stop on a faked device: location permissions
 * granted, Wi-Fi online, and two positions given, one before the location service starts and one
 * after. It reads the map calls recorded by MapRendererFragment and takes the last polyline drawn
 * to check both ends of the route. It then registers an activity that accepts geo links and checks
 * that the stop is handed to it.
 */
package io.valretec.testapp.ui.main.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.net.ConnectivityManager;
import androidx.fragment.app.Fragment;
import apiserver.ApiServer;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.material.navigation.NavigationBarView;
import io.valretec.prodapp.R;
import io.valretec.testapp.data.service.LocationUpdateService;
import java.util.List;
import mapsrenderer.MapRendererFragment;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import start.Online;
import start.SignedIn;
import start.StartApp;

/** The map of the active stop draws the server's route from the driver and hands the stop to a navigation app. */
@RunWith(RobolectricTestRunner.class)
public class MapFragmentTest {
  /**
   * Started before and stopped after each test.
   */
  private ApiServer server;

  @Before
  public void startServer() throws Exception {
    server = ApiServer.start(0);
  }

  @After
  public void stopServer() {
    server.stop();
  }

  @Test
  public void routeToTheActiveStopIsDrawnAndHandedToANavigationApp() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    SignedIn.as(app, server, "+15551230001");
    // The device: location allowed, its last GPS fix in Houston, online; once the app runs, the
    // location service's fix in Chicago.
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    Location fix = new Location("gps");
    fix.setLatitude(29.7604);
    fix.setLongitude(-95.3698);
    b8.h_2.deliver(fix);
    // Kept so the network callbacks the app registers can be reached through its shadow later.
    ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
    Online.wifi(app);
    Activity main = StartApp.launch(app, 4000);
    // Robolectric does not run a started service on its own, so the location service is created
    // and given a start command here.
    Robolectric.buildService(LocationUpdateService.class, new Intent(app, LocationUpdateService.class)).create().startCommand(0, 1);
    // The new location copies the earlier one and is then moved to Chicago; this second position
    // is the one the route must start from.
    fix = new Location(fix);
    fix.setLatitude(41.8781);
    fix.setLongitude(-87.6298);
    b8.h_2.deliver(fix);
    // Calling onAvailable on every registered callback tells the app that a network came up after
    // it registered.
    for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
      callback.onAvailable(connectivity.getActiveNetwork());
    }
    ((NavigationBarView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.fragment_active_stop);
    StartApp.settle(3000);
    // The directions button is what makes the app ask the server for the route.
    main.findViewById(R.id.btn_direction).performClick();
    StartApp.settle(3000);

    // The server's route, decoded: from the driver's position to the active stop (T-1010).
    PolylineOptions route = null;
    // The last addPolyline call is kept, so if the route is drawn again, the newest drawing is the
    // one checked.
    for (MapRendererFragment.Call call : MapRendererFragment.calls()) {
      if (call.method.equals("addPolyline")) route = (PolylineOptions) call.args.get(0);
    }
    assertNotNull(route);
    List<LatLng> points = route.getPoints();
    // Five points, with Chicago first and the stop at 39.7684,-86.1581 last, so a route drawn from
    // the Houston position fails the first check.
    assertEquals(5, points.size());
    assertEquals(41.8781, points.get(0).latitude, 1e-5);
    assertEquals(-87.6298, points.get(0).longitude, 1e-5);
    assertEquals(39.7684, points.get(4).latitude, 1e-5);
    assertEquals(-86.1581, points.get(4).longitude, 1e-5);

    // A navigation app on the device takes the stop's position.
    ComponentName navigationApp = new ComponentName("maps.app", "maps.app.NavigationActivity");
    IntentFilter geo = new IntentFilter(Intent.ACTION_VIEW);
    geo.addCategory(Intent.CATEGORY_DEFAULT);
    geo.addDataScheme("geo");
    shadowOf(app.getPackageManager()).addActivityIfNotPresent(navigationApp);
    shadowOf(app.getPackageManager()).addIntentFilterForActivity(navigationApp, geo);
    Fragment map = ((androidx.fragment.app.FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("MapFragment");
    map.requireView().findViewById(R.id.btn_get_direction).performClick();
    // The hand-off is the next started activity, and its geo URI carries the same position as the
    // route's last point.
    Intent handOff = shadowOf(app).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, handOff.getAction());
    assertEquals("geo:39.7684,-86.1581", handOff.getDataString());
  }
}
