/*
 * Starts an API server per test and stops it after. openAccount puts the device on Wi-Fi, signs
 * in, launches the app, clicks the account card and waits for the profile to load, keeping the
 * activity in home. field looks up an edit text on that activity, and driver finds driver 1 in the
 * server's state. With these, each test can edit the form and press save, then compare the
 * server's stored values with the app's toast, its dialog and its sign-in state.
 */
package io.valretec.testapp.ui.main.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.widget.EditText;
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
import org.robolectric.shadows.ShadowToast;
import start.Online;
import start.SignedIn;
import start.StartApp;

/**
 * The driver's profile, opened from the dashboard's account card, shows the server's profile
 * and saves edits to it; a changed phone number needs a new sign-in; an emptied required field
 * cannot be saved.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountFragmentTest {
  private ApiServer server;
  private final Application app = RuntimeEnvironment.getApplication();
  private Activity home;

  @Before
  public void startServer() throws Exception {
    server = ApiServer.start(0);
  }

  @After
  public void stopServer() {
    server.stop();
  }

  private EditText field(int id) {
    return (EditText) home.findViewById(id);
  }

  @SuppressWarnings("unchecked")
  private Map<String, Object> driver() {
    for (Map<String, Object> driver : (List<Map<String, Object>>) server.state().get("drivers")) {
      // Read as a Number, so the match holds whatever numeric type the state stores the id as.
      if (((Number) driver.get("id")).intValue() == 1) return driver;
    }
    // Fails the test instead of returning null when the state has no driver 1.
    throw new AssertionError("no driver 1");
  }

  private void openAccount() throws Exception {
    Online.wifi(app);
    SignedIn.as(app, server, "+15551230001");
    home = StartApp.launch(app, 4000);
    home.findViewById(R.id.card_account).performClick();
    StartApp.settle(2500);
  }

  @Test
  public void profileIsShownAndSaved() throws Exception {
    openAccount();
    assertEquals("Ana", field(R.id.edt_first_name).getText().toString());
    // The phone field shows the number formatted, with parentheses and a dash, and not in the
    // signed-in form.
    assertEquals("(555) 123-0001", field(R.id.edt_phone_number).getText().toString());
    assertEquals("ana.reyes@example.com", field(R.id.edt_email).getText().toString());
    field(R.id.edt_last_name).setText("Reyes-Cole");
    home.findViewById(R.id.btn_save).performClick();
    StartApp.settle(2000);
    // The driver is read back from the server's state, so the edit must have been sent to the
    // server.
    assertEquals("Reyes-Cole", driver().get("lastName"));
    assertEquals(app.getString(R.string.message_update_driver_successfully), ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void phoneChangeNeedsANewSignIn() throws Exception {
    openAccount();
    // Ten plain digits; the server is expected to store them exactly as typed.
    field(R.id.edt_phone_number).setText("5551239999");
    home.findViewById(R.id.btn_save).performClick();
    StartApp.settle(2000);
    assertEquals("5551239999", driver().get("phoneNumber"));
    Dialog message = ShadowDialog.getLatestDialog();
    assertTrue(StartApp.visibleTexts(message.getWindow().getDecorView())
        .contains(app.getString(R.string.title_phone_number_change)));
    // Confirming the dialog must sign the driver out and start the splash.
    message.findViewById(R.id.btn_ok).performClick();
    StartApp.settle(2000);
    assertFalse(AWSMobileClient.getInstance().isSignedIn());
    assertEquals(SplashActivity.class.getName(),
        shadowOf(app).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void emptiedRequiredFieldCannotBeSaved() throws Exception {
    openAccount();
    // Checked as enabled first, so the later false shows that emptying the field disabled the
    // button.
    assertTrue(home.findViewById(R.id.btn_save).isEnabled());
    field(R.id.edt_first_name).setText("");
    assertFalse(home.findViewById(R.id.btn_save).isEnabled());
  }
}
