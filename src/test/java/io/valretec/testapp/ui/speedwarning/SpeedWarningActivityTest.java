package io.valretec.testapp.ui.speedwarning;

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
import io.valretec.testapp.data.service.LocationUpdateService;
import io.valretec.testapp.ui.main.MainActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import start.StartApp;

/** J8: a fix at or over the server's speed limit (with a precise speed) opens the speed warning. */
@RunWith(RobolectricTestRunner.class)
public class SpeedWarningActivityTest {
  private ApiServer server;

  @After
  public void stopServer() {
    server.stop();
  }

  @Test
  public void overSpeedOpensTheWarning() throws Exception {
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
    fix.setSpeed(20f);
    fix.setSpeedAccuracyMetersPerSecond(1f);
    fix.setAccuracy(5f);
    fix.setTime(System.currentTimeMillis());
    b8.h_2.deliver(fix);
    StartApp.settle(3000);

    Intent next = shadowOf(app).getNextStartedActivity();
    while (next != null && !SpeedWarningActivity.class.getName().equals(next.getComponent().getClassName())) {
      next = shadowOf(app).getNextStartedActivity();
    }
    assertEquals(SpeedWarningActivity.class.getName(), next.getComponent().getClassName());
  }
}
