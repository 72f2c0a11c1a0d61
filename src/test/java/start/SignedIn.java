package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import androidx.startup.InitializationProvider;
import androidx.lifecycle.SavedStateHandle;
import androidx.work.WorkManager;
import apiserver.ApiServer;
import app.di2.AppComponent2;
import app.di2.ViewModelFactories2;
import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobile.client.Callback;
import com.amazonaws.mobile.client.UserStateDetails;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.provider.FirebaseInitProvider;
import io.valretec.testapp.MVVMApplication;
import io.valretec.testapp.data.service.LocationUpdateService;
import java.io.File;
import java.lang.reflect.Method;
import java.util.HashMap;
import org.json.JSONObject;
import org.robolectric.Robolectric;

/**
 * Puts the device in the state of a signed-in driver before the app starts: the sign-in through
 * the AWS stand-in against the stub server (its tokens kept as the stand-in keeps them), the
 * manifest's start-up providers that Robolectric does not run (Firebase from the manifest's
 * registrars and google-services values, WorkManager once per process), and this device's push
 * token already issued.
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
    device(app, phone);
  }

  /** The device as the app finds it at start, signed in or not (the location service, WorkManager, Firebase). */
  public static void device(Application app, String phone) throws Exception {
    FreshCodes.reset();
    // Binding to the location service connects as Android would, with the service's own binder.
    LocationUpdateService service = Robolectric.buildService(LocationUpdateService.class).create().get();
    shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, LocationUpdateService.class),
        service.onBind(new Intent(app, LocationUpdateService.class)));

    // Robolectric keeps one process for every test and starts none of the manifest's content
    // providers: they start here as in a fresh process (WorkManager's once: it can't start twice;
    // Firebase's after the earlier start's app is gone).
    if (!WorkManager.isInitialized()) {
      Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");
    }
    for (FirebaseApp earlier : FirebaseApp.getApps(app)) earlier.delete();
    // Firebase Messaging keeps its token store for the process, and the tests share one process:
    // the store is dropped so that it reads this device's token, written below.
    Method clearStore = FirebaseMessaging.class.getDeclaredMethod("clearStoreForTest");
    clearStore.setAccessible(true);
    clearStore.invoke(null);
    Robolectric.setupContentProvider(FirebaseInitProvider.class, app.getPackageName() + ".firebaseinitprovider");
    // The push token the Firebase server would have issued to this device (none is reachable).
    new File(app.getNoBackupFilesDir(), "com.google.android.gms.appid-no-backup").createNewFile();
    long versionCode = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).getLongVersionCode();
    app.getSharedPreferences("com.google.android.gms.appid", 0).edit()
        .putString("|T|" + FirebaseApp.getInstance().getOptions().getGcmSenderId() + "|*", new JSONObject().put("token", "push-token-" + phone)
            .put("appVersion", String.valueOf(versionCode))
            .put("timestamp", System.currentTimeMillis()).toString())
        .commit();
  }

  /** The app's view-model component: its providers build the repositories as the screens get them. */
  public static ViewModelFactories2 viewModelComponent(Application app) {
    AppComponent2 component = ((MVVMApplication) app).getComponent();
    return new ViewModelFactories2(component, new app.di2.AppComponent(component), new SavedStateHandle());
  }
}
