package io.valretec.testapp.ui.main.home.documents;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import apiserver.ApiServer;
import app.settings.SettingsManager;
import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobile.client.Callback;
import com.amazonaws.mobile.client.UserStateDetails;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import io.valretec.prodapp.R;
import io.valretec.testapp.MVVMApplication;
import io.valretec.testapp.data.service.LocationUpdateService;
import io.valretec.testapp.ui.main.MainActivity;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import start.StartApp;

/**
 * Signs Ana (+1 555 123 0001, a driver with documents) in on the stub server and opens MainActivity
 * as the splash screen does, on its documents tab.
 */
final class DocumentsSignIn {
  private DocumentsSignIn() {}

  static Activity openDocumentsTab(ApiServer server) throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // What the merged library manifests' start-up provider does on a device.
    if (!androidx.work.WorkManager.isInitialized()) androidx.work.WorkManager.initialize(app, new androidx.work.Configuration.Builder().build());
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA);
    // The location service is not bound here: these tests do not track the trip.
    shadowOf(app).declareComponentUnbindable(new ComponentName(app, LocationUpdateService.class));
    AWSMobileClient client = AWSMobileClient.getInstance();
    client.initialize(app, null, new Callback<UserStateDetails>() {
      @Override public void onResult(UserStateDetails result) {}

      @Override public void onError(Exception e) {}
    });
    client.signIn("+15551230001", null, null);
    client.confirmSignIn(server.lastSmsCode());
    // The splash screen's startup stores the profile's documents switch (ConfigureUseCase); its
    // push-token step needs Firebase, which does not run here.
    SettingsManager settings =
        (SettingsManager) ((MVVMApplication) app).getComponent().sessionSourceProvider.get();
    BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
        (scope, continuation) -> settings.updateDocument(true, continuation));
    Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    StartApp.settle(2000);
    BottomNavigationView navigation = activity.findViewById(R.id.navigation);
    navigation.setSelectedItemId(R.id.fragment_documents);
    StartApp.settle(2000);
    return activity;
  }
}
