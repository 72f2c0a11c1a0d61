/*
 * Signs in against a local server, launches the app to the dashboard and opens the About card. It
 * then checks the version text and that each of the three legal cards starts an ACTION_VIEW intent
 * for its URL. The back button must remove the About view and show the dashboard card again.
 */
package io.valretec.about.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;
import apiserver.ApiServer;
import io.valretec.prodapp.R;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import start.SignedIn;
import start.StartApp;

/**
 * The dashboard's About card shows the app's version and opens the three legal pages; its back
 * button returns to the dashboard.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutFragmentTest {
  private ApiServer server;

  @Before
  public void startServer() throws Exception {
    server = ApiServer.start(0);
  }

  @After
  public void stopServer() {
    server.stop();
  }

  @Test
  public void aboutShowsVersionAndLegalLinks() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // Location and camera are granted up front so no permission prompt sits over the dashboard.
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
    SignedIn.as(app, server, "+15551230001");
    Activity activity = StartApp.launch(app, 4000);
    activity.findViewById(R.id.card_about).performClick();
    StartApp.settle(500);

    // The version the app sends the server (AuthInterceptor's appVersion header).
    assertEquals("2.9.5", ((TextView) activity.findViewById(R.id.tv_version_name)).getText().toString());
    // Each URL is read from the intent the card started, through the opened helper.
    assertEquals("https://www.company.example/privacy-policy", opened(activity, R.id.card_privacy_policy));
    assertEquals("https://www.company.example/terms-of-service", opened(activity, R.id.card_term_of_use));
    assertEquals("https://www.company.example/end-user-license",
        opened(activity, R.id.card_end_user_license_agreement));

    activity.findViewById(R.id.btn_back).performClick();
    StartApp.settle(500);
    // The version view is gone from the hierarchy, which shows the About screen was left and not
    // just hidden.
    assertNull(activity.findViewById(R.id.tv_version_name));
    assertTrue(activity.findViewById(R.id.card_about).isShown());
  }

  /**
   * Clicks the card, takes the activity it started from the shadow's queue, checks that it is a
   * view intent and returns its data URL. Each call consumes one started intent, so each call has
   * to come right after its own click.
   */
  private static String opened(Activity activity, int card) {
    activity.findViewById(card).performClick();
    Intent page = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, page.getAction());
    return page.getDataString();
  }
}
