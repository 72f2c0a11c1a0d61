package io.valretec.testapp.data.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.location.Location;
import androidx.startup.InitializationProvider;
import apiserver.ApiServer;
import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobile.client.Callback;
import com.amazonaws.mobile.client.UserStateDetails;
import io.valretec.testapp.ui.main.MainActivity;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import start.StartApp;

/** J7: each GPS fix the location service receives is reported to the server by the main screen. */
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
    System.setProperty("valretec.api.url", "http://127.0.0.1:" + server.port() + "/");
    Application app = RuntimeEnvironment.getApplication();
    AWSMobileClient client = AWSMobileClient.getInstance();
    client.initialize(app, null, new Callback<UserStateDetails>() {
      @Override public void onResult(UserStateDetails result) {}
      @Override public void onError(Exception e) {}
    });
    client.signIn("+15551230001", null, null);
    client.confirmSignIn(server.lastSmsCode());
    // What Android does with the app and its services: the start-up provider, the started service.
    if (!androidx.work.WorkManager.isInitialized()) Robolectric.setupContentProvider(InitializationProvider.class, "io.valretec.prodapp.androidx-startup");
    LocationUpdateService service = Robolectric.buildService(LocationUpdateService.class,
        new Intent(app, LocationUpdateService.class)).create().startCommand(0, 1).get();
    shadowOf(app).setComponentNameAndServiceForBindService(
        new ComponentName(app, LocationUpdateService.class), service.onBind(null));
    Robolectric.buildActivity(MainActivity.class).setup();
    StartApp.settle(2000);

    Location fix = new Location("fused");
    fix.setLatitude(29.76);
    fix.setLongitude(-95.37);
    fix.setSpeed(10f);
    fix.setAccuracy(5f);
    fix.setTime(System.currentTimeMillis());
    b8.h_2.deliver(fix);
    StartApp.settle(3000);

    Map<?, ?> driver = (Map<?, ?>) ((List<?>) server.state().get("drivers")).get(0);
    Map<?, ?> location = (Map<?, ?>) driver.get("location");
    assertEquals(29.76, ((Number) location.get("latitude")).doubleValue(), 1e-6);
    // The app's conversion of the fix's speed (10 m/s) for the server.
    assertEquals(6.25, ((Number) location.get("speed")).doubleValue(), 1e-6);
  }
}
