/*
 * Starts an API server for the test and stops it afterwards. The test grants location and camera,
 * signs in, and launches to the dashboard. It clicks each card in turn and reads the next intent
 * the activity started, checking for a view intent with the expected web page. Robolectric only
 * records these intents, so no page is actually opened.
 */
package io.valretec.testapp.ui.main.home.dashboard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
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

/** The dashboard's customer service and feedback cards open their pages. */
@RunWith(RobolectricTestRunner.class)
public class CustomerServiceTest {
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
  public void customerServiceAndFeedbackOpenTheirPages() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
    SignedIn.as(app, server, "+15551230001");
    Activity activity = StartApp.launch(app, 4000);

    activity.findViewById(R.id.card_customer_service).performClick();
    // Read from the activity's shadow, so the intent checked is the one this card's click started.
    Intent service = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, service.getAction());
    assertEquals("https://www.vendor.example/customer-service", service.getDataString());

    activity.findViewById(R.id.card_feedback).performClick();
    // Taken right after the second click, so it is the feedback card's intent and not the earlier
    // one.
    Intent feedback = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, feedback.getAction());
    assertEquals("https://www.vendor.example/feedback", feedback.getDataString());
  }
}
