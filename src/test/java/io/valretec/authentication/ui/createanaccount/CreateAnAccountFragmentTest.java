/*
 * Starts the app signed out, requests a code for a number whose account is incomplete, types the
 * texted code and follows the authentication host's navigation controller. It then checks the
 * three clickable links in the terms text, that the save button depends on the terms checkbox, and
 * the email error on a malformed address. Last, it checks the server's record for driver 4 and the
 * move to the walkthrough. One server serves the whole class and is started before the app reads
 * the API URL property.
 */
package io.valretec.authentication.ui.createanaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import apiserver.ApiServer;
import io.valretec.prodapp.R;
import java.util.List;
import java.util.Map;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import start.SignInScreen;
import start.StartApp;

/**
 * A driver whose account is incomplete signs in, sees the account form with the server's
 * profile, opens the terms, EULA and privacy links, accepts the terms and saves: a malformed email
 * is marked on the form, then the server holds the names and email and the walkthrough follows.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateAnAccountFragmentTest {
  private static ApiServer server;

  @BeforeClass
  public static void startServer() throws Exception {
    server = ApiServer.start(0);
    System.setProperty("valretec.api.url", "http://127.0.0.1:" + server.port() + "/");
  }

  @AfterClass
  public static void stopServer() {
    server.stop();
  }

  @Test
  public void accountIsCompletedOnTheServer() throws Exception {
    FragmentActivity activity =
        (FragmentActivity) StartApp.launch(RuntimeEnvironment.getApplication(), 1500);
    Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_authentication);
    SignInScreen.sendCode(activity, "5551230004");
    ((TextView) activity.findViewById(R.id.edt_pin_code)).setText(server.lastSmsCode());
    StartApp.settle(3000);
    // An incomplete profile is routed to the account form instead of the walkthrough.
    assertEquals(R.id.createAnAccountFragment,
        NavHostFragment.findNavController(host).getCurrentDestination().getId());

    TextView terms = activity.findViewById(R.id.tv_term_of_use);
    // These are all the ClickableSpan objects across the whole text; exactly three are expected,
    // one for each legal page.
    ClickableSpan[] links = ((Spanned) terms.getText()).getSpans(0, terms.length(), ClickableSpan.class);
    assertEquals(3, links.length);
    for (ClickableSpan link : links) {
      // Each span is clicked directly and its started intent is read at once, so intents are
      // matched to links one at a time.
      link.onClick(terms);
      Intent page = shadowOf(activity).getNextStartedActivity();
      assertEquals(Intent.ACTION_VIEW, page.getAction());
      assertTrue(page.getDataString().startsWith("https://"));
    }

    ((TextView) activity.findViewById(R.id.edt_first_name)).setText("Eva");
    ((TextView) activity.findViewById(R.id.edt_last_name)).setText("Lopez");
    ((TextView) activity.findViewById(R.id.edt_email)).setText("eva.lopez@");
    // The names and email are filled in, but save stays disabled until the terms checkbox is
    // ticked.
    assertFalse(activity.findViewById(R.id.btn_save).isEnabled());
    activity.findViewById(R.id.chkb_term_of_use).performClick();
    assertTrue(activity.findViewById(R.id.btn_save).isEnabled());
    activity.findViewById(R.id.btn_save).performClick();
    StartApp.settle(2000);
    // "eva.lopez@" has no domain, so the email error is shown and the form stays on screen.
    assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_error_email).getVisibility());
    assertEquals(R.id.createAnAccountFragment,
        NavHostFragment.findNavController(host).getCurrentDestination().getId());

    ((TextView) activity.findViewById(R.id.edt_email)).setText("eva.lopez@example.com");
    activity.findViewById(R.id.btn_save).performClick();
    StartApp.settle(3000);

    // The driver with id 4 is the server record behind the number used to sign in here.
    Map<String, Object> driver = driver(4);
    assertEquals("Eva", driver.get("firstName"));
    assertEquals("eva.lopez@example.com", driver.get("email"));
    assertEquals(R.id.walkthroughFragment,
        NavHostFragment.findNavController(host).getCurrentDestination().getId());
  }

  @SuppressWarnings("unchecked")
  private static Map<String, Object> driver(int id) {
    for (Map<String, Object> d : (List<Map<String, Object>>) server.state().get("drivers")) {
      if (((Number) d.get("id")).intValue() == id) return d;
    }
    throw new AssertionError("no driver " + id);
  }
}
