/*
 * Each test starts its own ApiServer and stops it afterwards, so a change to its state, such as
 * locking a driver, stays within that test. home() sets the app online over wifi, signs in against
 * that server and launches the app. The tests then read the visible texts, click views, and wait
 * with StartApp.settle. Afterwards they check the session through AWSMobileClient and the next
 * screen through the intent Robolectric recorded.
 */
package io.valretec.testapp.ui.main.home.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import apiserver.ApiServer;
import com.amazonaws.mobile.client.AWSMobileClient;
import io.valretec.prodapp.R;
import io.valretec.testapp.ui.splash.SplashActivity;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import start.Online;
import start.PlayServices;
import start.SignedIn;
import start.StartApp;

/**
 * The dashboard and its cards; sign-out, by the button (after its confirm dialog) and
 * forced by an account error code the server answers: the session ends and the splash follows.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardFragmentTest {
  /**
   * A fresh server for each test; lockedAccountSignsOutAfterItsMessage changes its driver records
   * in place.
   */
  private ApiServer server;
  private final Application app = RuntimeEnvironment.getApplication();

  @Before
  public void startServer() throws Exception {
    server = ApiServer.start(0);
  }

  @After
  public void stopServer() {
    server.stop();
  }

  /**
   * Network and sign-in are both set up before StartApp.launch, so the launched app starts with a
   * connection and a session already in place.
   */
  private Activity home() throws Exception {
    Online.wifi(app);
    SignedIn.as(app, server, "+15551230001");
    return StartApp.launch(app, 4000);
  }

  @Test
  public void dashboardShowsItsCards() throws Exception {
    List<String> texts = StartApp.visibleTexts(home().getWindow().getDecorView());
    // The assertion message is the card label, so a failure names the card that is missing.
    for (String card : new String[] {"My account", "Scorecard", "TAT training", "Feedback",
        "Customer service", "About"}) {
      assertTrue(card, texts.contains(card));
    }
  }

  @Test
  public void signOutButtonAsksThenSignsOut() throws Exception {
    PlayServices.install(app);
    Activity home = home();
    home.findViewById(R.id.btn_sign_out).performClick();
    StartApp.settle(300);
    // The confirm dialog is the last one shown, so getLatestDialog returns it after the sign-out
    // click has settled.
    Dialog confirm = ShadowDialog.getLatestDialog();
    List<String> asked = StartApp.visibleTexts(confirm.getWindow().getDecorView());
    assertTrue(asked.toString(), asked.contains("Are you sure you want to log out?"));
    confirm.findViewById(R.id.btn_confirm).performClick();
    StartApp.settle(2000);
    // The session ends only after the confirm button is pressed, not when the dialog first
    // appears.
    assertFalse(AWSMobileClient.getInstance().isSignedIn());
    // getNextStartedActivity takes the next recorded start intent; after sign-out it has to target
    // the splash screen.
    Intent next = shadowOf(app).getNextStartedActivity();
    assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
  }

  @SuppressWarnings("unchecked")
  @Test
  public void lockedAccountSignsOutAfterItsMessage() throws Exception {
    Activity home = home();
    // The server stores the driver's number without the leading +1 that sign-in used, so the match
    // is on the bare ten digits.
    for (Map<String, Object> driver : (List<Map<String, Object>>) server.state().get("drivers")) {
      if ("5551230001".equals(driver.get("phoneNumber"))) driver.put("locked", true);
    }
    // The lock only takes effect on the next server call, so opening the scorecard is what brings
    // back the locked-account answer.
    home.findViewById(R.id.card_scorecard).performClick();
    StartApp.settle(2000);
    Dialog message = ShadowDialog.getLatestDialog();
    assertTrue(StartApp.visibleTexts(message.getWindow().getDecorView())
        .contains(app.getString(R.string.error_account_is_locked)));
    // The message must be dismissed with OK before the session ends and the splash screen starts.
    message.findViewById(R.id.btn_ok).performClick();
    StartApp.settle(2000);
    assertFalse(AWSMobileClient.getInstance().isSignedIn());
    Intent next = shadowOf(app).getNextStartedActivity();
    assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
  }
}
