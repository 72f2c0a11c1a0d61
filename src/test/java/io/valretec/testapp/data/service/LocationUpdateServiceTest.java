package io.valretec.testapp.data.service;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import apiserver.ApiServer;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import start.Driving;

/** Each GPS fix the location service receives is reported to the server by the main screen. */
@RunWith(RobolectricTestRunner.class)
public class LocationUpdateServiceTest {
  private ApiServer server;

  @After
  public void stopServer() {
    server.stop();
  }

  @Test
  public void gpsFixReachesTheServer() throws Exception {
    server = ApiServer.start(0);
    Application app = RuntimeEnvironment.getApplication();
    Driving.start(app, server, "+15551230001");
    Driving.fix(29.76, -95.37, 10f);

    Map<?, ?> driver = (Map<?, ?>) ((List<?>) server.state().get("drivers")).get(0);
    Map<?, ?> location = (Map<?, ?>) driver.get("location");
    assertEquals(29.76, ((Number) location.get("latitude")).doubleValue(), 1e-6);
    // The app's conversion of the fix's speed (10 m/s) for the server.
    assertEquals(6.25, ((Number) location.get("speed")).doubleValue(), 1e-6);
  }
}
