package io.valretec.testapp.ui.main.home.myloads;

import android.app.Activity;
import android.content.Intent;
import apiserver.ApiServer;
import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobile.client.Callback;
import com.amazonaws.mobile.client.UserStateDetails;
import io.valretec.testapp.data.service.LocationUpdateService;
import io.valretec.testapp.ui.main.MainActivity;
import java.util.Collections;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import start.StartApp;

/**
 * Shared setup of the loads tests: the stub server, a driver signed in through the AWS stand-in,
 * the app started from its launcher (the splash reads the profile and stores its flags), then
 * MainActivity as the splash opens it. (The splash's own hop stops at Firebase Messaging, whose
 * component the built manifest does not register.)
 */
public final class SignedIn {
  public static ApiServer server;

  public static MainActivity start(String phone) throws Exception {
    server = ApiServer.start(0);
    System.setProperty("valretec.api.url", "http://127.0.0.1:" + server.port() + "/");
    // Robolectric does not run the manifest's start-up provider, which starts WorkManager.
    if (!androidx.work.WorkManager.isInitialized()) androidx.startup.AppInitializer.getInstance(RuntimeEnvironment.getApplication())
        .initializeComponent(androidx.work.WorkManagerInitializer.class);
    AWSMobileClient client = AWSMobileClient.getInstance();
    client.initialize(RuntimeEnvironment.getApplication(), null, new Callback<UserStateDetails>() {
      @Override public void onResult(UserStateDetails result) {}
      @Override public void onError(Exception e) {}
    });
    client.signIn(phone, null, Collections.emptyMap());
    client.confirmSignIn(server.lastSmsCode());
    // Robolectric's bindService hands the connection only what is registered for it: the
    // location service, bound as Android binds it.
    Intent service = new Intent(RuntimeEnvironment.getApplication(), LocationUpdateService.class);
    android.os.IBinder binder = Robolectric.buildService(LocationUpdateService.class, service).create().get().onBind(service);
    org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication())
        .setComponentNameAndServiceForBindService(service.getComponent(), binder);
    StartApp.launch(RuntimeEnvironment.getApplication(), 3000);
    MainActivity main = Robolectric.buildActivity(MainActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
    StartApp.settle(2000);
    return main;
  }

  private SignedIn() {}
}
