/*
 * Gets MapViewModel from the view-model component's provider after signing in, so its route
 * repository and Directions client are the ones the graph injects. It then asks for a route
 * between two fixed coordinates through runBlocking and checks that the decoded path runs from the
 * first coordinate to the second.
 */
package app.data.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import apiserver.ApiServer;
import com.google.android.gms.maps.model.LatLng;
import io.valretec.testapp.ui.main.map.MapViewModel;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import model.route.Coordinate;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import start.SignedIn;

/**
 * The route the map asks for, through the route repository and Directions client its view model
 * is built with: the server's polyline, decoded, runs from the origin to the destination.
 */
@RunWith(RobolectricTestRunner.class)
public class RouteRepositoryImplTest {
  private ApiServer server;

  @Before
  public void setUp() throws Exception {
    server = ApiServer.start(0);
  }

  @After
  public void tearDown() {
    server.stop();
  }

  @Test
  public void routeRunsFromOriginToDestination() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // Sign-in happens in the test body, after setUp has started the server.
    SignedIn.as(app, server, "15551230001");
    MapViewModel map = (MapViewModel) SignedIn.viewModelComponent(app).getMapViewModelProvider().get();
    Coordinate from = new Coordinate(42.2711, -89.094);
    Coordinate to = new Coordinate(41.8781, -87.6298);
    List<LatLng> route = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, k) -> map.loadRoute(from, to, k));
    // More than two points shows the polyline was decoded into a path, not just into its two ends.
    assertTrue(route.size() > 2);
    // The tolerance of 1e-5 degrees allows for encoded polylines, which keep five decimal places.
    assertEquals(from.getLatitude(), route.get(0).latitude, 1e-5);
    assertEquals(from.getLongitude(), route.get(0).longitude, 1e-5);
    assertEquals(to.getLatitude(), route.get(route.size() - 1).latitude, 1e-5);
    assertEquals(to.getLongitude(), route.get(route.size() - 1).longitude, 1e-5);
  }
}
