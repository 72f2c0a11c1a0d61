package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.location.Location;
import androidx.startup.InitializationProvider;
import androidx.work.WorkManager;
import apiserver.ApiServer;
import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobile.client.Callback;
import com.amazonaws.mobile.client.UserStateDetails;
import io.valretec.testapp.data.service.LocationUpdateService;
import io.valretec.testapp.ui.main.MainActivity;
import org.robolectric.Robolectric;

/** A signed-in driver on the road: the location service started, the main screen up, GPS fixes coming in. */
public final class Driving {
  private Driving() {}

  /** Signs the driver in, then does what Android does with the app: the start-up provider, the started service. */
  public static void start(Application app, ApiServer server, String phone) throws Exception {
    System.setProperty("valretec.api.url", "http://127.0.0.1:" + server.port() + "/");
    AWSMobileClient client = AWSMobileClient.getInstance();
    client.initialize(app, null, new Callback<UserStateDetails>() {
      @Override public void onResult(UserStateDetails result) {}
      @Override public void onError(Exception e) {}
    });
    client.signIn(phone, null, null);
    client.confirmSignIn(server.lastSmsCode());
    if (!WorkManager.isInitialized()) {
      Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");
    }
    LocationUpdateService service = Robolectric.buildService(LocationUpdateService.class,
        new Intent(app, LocationUpdateService.class)).create().startCommand(0, 1).get();
    shadowOf(app).setComponentNameAndServiceForBindService(
        new ComponentName(app, LocationUpdateService.class), service.onBind(null));
    Robolectric.buildActivity(MainActivity.class).setup();
    StartApp.settle(2000);
  }

  /** A precise fix at the given speed (m/s), handed on as the fused location provider does. */
  public static void fix(double latitude, double longitude, float speed) throws InterruptedException {
    Location fix = new Location("fused");
    fix.setLatitude(latitude);
    fix.setLongitude(longitude);
    fix.setSpeed(speed);
    fix.setSpeedAccuracyMetersPerSecond(1f);
    fix.setAccuracy(5f);
    fix.setTime(System.currentTimeMillis());
    b8.h_2.deliver(fix);
    StartApp.settle(3000);
  }
}
