package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import androidx.work.Configuration;
import androidx.work.WorkManager;
import apiserver.ApiServer;
import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobile.client.Callback;
import com.amazonaws.mobile.client.UserStateDetails;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.messaging.FirebaseMessaging;
import io.valretec.testapp.data.service.LocationUpdateService;
import java.io.File;
import java.lang.reflect.Method;
import java.util.HashMap;
import org.json.JSONObject;
import org.robolectric.Robolectric;

/**
 * Puts the device in the state of a signed-in driver before the app starts: the sign-in through
 * the AWS stand-in against the stub server (its tokens kept as the stand-in keeps them), and
 * Firebase as the build's merged manifest and google-services resources would set it up (the
 * component registrars, the default app) with this device's push token already issued, and
 * WorkManager as its start-up provider would (Robolectric runs no manifest providers here).
 */
public final class SignedIn {
  private SignedIn() {}

  public static void as(Application app, ApiServer server, String phone) throws Exception {
    System.setProperty("valretec.api.url", "http://127.0.0.1:" + server.port() + "/");
    AWSMobileClient aws = AWSMobileClient.getInstance();
    aws.initialize(app, null, new Callback<UserStateDetails>() {
      @Override public void onResult(UserStateDetails result) {}
      @Override public void onError(Exception e) {}
    });
    aws.signIn(phone, null, new HashMap<>());
    aws.confirmSignIn(server.lastSmsCode());

    // Binding to the location service connects as Android would, with the service's own binder.
    LocationUpdateService service = Robolectric.buildService(LocationUpdateService.class).create().get();
    shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, LocationUpdateService.class),
        service.onBind(new Intent(app, LocationUpdateService.class)));
    if (!WorkManager.isInitialized()) WorkManager.initialize(app, new Configuration.Builder().build());

    ServiceInfo discovery = new ServiceInfo();
    discovery.name = "com.google.firebase.components.ComponentDiscoveryService";
    discovery.packageName = app.getPackageName();
    discovery.metaData = new Bundle();
    for (String registrar : new String[] {
        "com.google.firebase.installations.FirebaseInstallationsRegistrar",
        "com.google.firebase.messaging.FirebaseMessagingRegistrar"}) {
      discovery.metaData.putString("com.google.firebase.components:" + registrar,
          "com.google.firebase.components.ComponentRegistrar");
    }
    shadowOf(app.getPackageManager()).addOrUpdateService(discovery);
    if (!FirebaseApp.getApps(app).isEmpty()) FirebaseApp.getInstance().delete();
    // Firebase Messaging keeps its token store for the process, and the tests share one process:
    // the store is dropped so that it reads this device's token, written below.
    Method clearStore = FirebaseMessaging.class.getDeclaredMethod("clearStoreForTest");
    clearStore.setAccessible(true);
    clearStore.invoke(null);
    FirebaseApp.initializeApp(app, new FirebaseOptions.Builder().setApplicationId("1:1:android:1")
        .setProjectId("stub").setApiKey("AIzaStubStubStubStubStubStubStubStubStu").setGcmSenderId("1").build());
    new File(app.getNoBackupFilesDir(), "com.google.android.gms.appid-no-backup").createNewFile();
    long versionCode = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).getLongVersionCode();
    app.getSharedPreferences("com.google.android.gms.appid", 0).edit()
        .putString("|T|1|*", new JSONObject().put("token", "push-token-" + phone)
            .put("appVersion", String.valueOf(versionCode))
            .put("timestamp", System.currentTimeMillis()).toString())
        .commit();
  }
}
