/*
 * Robolectric tests for the update screen. One test reaches it at launch, one after an error on a
 * later request, and one checks that its button falls back to the store's web page when no store
 * app can take the market link. Before each test a new stub server is started and location and
 * camera permissions are granted, so the app starts with both already held. The server's
 * minAppVersion state is what makes the app count as outdated.
 */
package io.valretec.testapp.ui.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import apiserver.ApiServer;
import com.google.android.material.navigation.NavigationBarView;
import io.valretec.prodapp.R;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import start.SignedIn;
import start.StartApp;

/**
 * When the server needs a newer app (configs status UPDATE_VERSION at start, or error code
 * VERIFY_APP_VERSION on a later request) the update screen opens; its button opens the store, or
 * the store's web page where no store app is installed.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateActivityTest {
  private ApiServer server;
  private Application app;

  @Before
  public void startServer() throws Exception {
    server = ApiServer.start(0);
    app = RuntimeEnvironment.getApplication();
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
  }

  @After
  public void stopServer() {
    server.stop();
  }

  @Test
  public void updateVersionAtStartOpensTheUpdateScreen() throws Exception {
    SignedIn.as(app, server, "+15551230001");
    // Setting minAppVersion after SignedIn.as means only the requests made during launch see the
    // higher minimum.
    server.state().put("minAppVersion", "3.0.0");
    // Each screen hop waits up to 4000 ms, and the launcher hop waits three times that.
    Activity activity = StartApp.launch(app, 4000);
    assertEquals(UpdateActivity.class, activity.getClass());
    activity.findViewById(R.id.btn_update).performClick();
    Intent store = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, store.getAction());
    assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
  }

  @Test
  public void withoutAStoreAppTheWebListingOpens() throws Exception {
    Intent web = new Intent(Intent.ACTION_VIEW,
        Uri.parse("https://play.google.com/store/apps/details?id=" + app.getPackageName()));
    ResolveInfo browser = new ResolveInfo();
    browser.activityInfo = new ActivityInfo();
    browser.activityInfo.packageName = "browser";
    browser.activityInfo.name = "Browser";
    // Only the https listing has a handler registered. With checkActivities(true), starting the
    // market intent finds no activity, so the click has to fall back to the web URL.
    shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, browser);
    shadowOf(app).checkActivities(true);
    // The screen is built straight from its class, with no server or launch needed.
    Activity update = Robolectric.buildActivity(UpdateActivity.class).setup().get();
    update.findViewById(R.id.btn_update).performClick();
    assertEquals(web.getDataString(), shadowOf(update).getNextStartedActivity().getDataString());
  }

  @Test
  public void verifyAppVersionErrorOpensTheUpdateScreen() throws Exception {
    SignedIn.as(app, server, "+15551230001");
    Activity home = StartApp.launch(app, 4000);
    // The home screen is already up, so the outdated version is first seen by the request that
    // opening the documents tab makes.
    server.state().put("minAppVersion", "3.0.0");
    ((NavigationBarView) home.findViewById(R.id.navigation)).setSelectedItemId(R.id.fragment_documents);
    StartApp.settle(2000);
    // An error dialog shows first, and the update screen only opens once its OK button is pressed.
    Dialog message = ShadowDialog.getLatestDialog();
    assertTrue(message.isShowing());
    message.findViewById(R.id.btn_ok).performClick();
    StartApp.settle(300);
    Intent next = shadowOf(app).getNextStartedActivity();
    assertEquals(UpdateActivity.class.getName(), next.getComponent().getClassName());
    assertTrue(home.isFinishing());
    // The screen is built from the captured intent, so it gets the extras the app passed.
    Activity update = Robolectric.buildActivity(UpdateActivity.class, next).setup().get();
    assertTrue(update.findViewById(R.id.btn_update).isShown());
  }
}
