/*
 * Launches the app with no driver signed in, lands on AuthenticationActivity and works the phone
 * field, country picker and send button of its first screen. The first test follows the send to
 * the code screen and reads the arguments passed to it. The second checks that the field's mask
 * rejects a typed dash.
 */
package io.valretec.authentication.ui.getstarted;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import apiserver.ApiServer;
import io.valretec.authentication.ui.AuthenticationActivity;
import io.valretec.prodapp.R;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import start.SignInScreen;
import start.StartApp;

/**
 * From the app's start, the driver types a phone number and picks a country; a complete number
 * is sent on to the code screen with the country's ISO code, a short one is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class GetStartedFragmentTest {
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
  public void phoneNumberAndCountryGoOnToTheCode() throws Exception {
    // With no one signed in, launch ends on the authentication screen.
    Activity activity = StartApp.launch(RuntimeEnvironment.getApplication(), 1500);
    assertEquals(AuthenticationActivity.class, activity.getClass());
    TextView phone = activity.findViewById(R.id.edt_phone_number);
    View send = activity.findViewById(R.id.btn_send_code);
    assertFalse(send.isShown()); // empty number: no send button

    phone.setText("555");
    // Index 2 in the picker gives Mexico, whose dialing code "+52" is checked next.
    SignInScreen.pickCountry((FragmentActivity) activity, 2); // Mexico
    assertEquals("+52", ((TextView) activity.findViewById(R.id.tv_country_code)).getText().toString());
    // "555" is shown but is too short, so the button stays disabled.
    assertFalse(send.isEnabled()); // too short

    phone.setText("5551234567");
    // The ten digits are shown grouped as "55 5123 4567" by the field's mask for the picked
    // country, while the argument sent on keeps only the digits.
    assertEquals("55 5123 4567", phone.getText().toString());
    assertTrue(send.isShown() && send.isEnabled());
    send.performClick();
    StartApp.settle(500);

    NavController nav = NavHostFragment.findNavController(((FragmentActivity) activity)
        .getSupportFragmentManager().findFragmentById(R.id.nav_host_authentication));
    assertEquals(R.id.otpFragment, nav.getCurrentDestination().getId());
    // The code screen receives the ISO code, not the dialing code, together with the unformatted
    // number.
    assertEquals("MX", nav.getCurrentBackStackEntry().getArguments().getString("isoCode"));
    assertEquals("5551234567", nav.getCurrentBackStackEntry().getArguments().getString("phoneNumber"));
  }

  @Test
  public void aTypedDashIsLeftOutOfTheNumber() throws Exception {
    Activity activity = StartApp.launch(RuntimeEnvironment.getApplication(), 1500);
    EditText phone = activity.findViewById(R.id.edt_phone_number);
    phone.setText("5551");
    // The masked text is captured before the dash, so the text after appending at the end can be
    // compared against it.
    String masked = phone.getText().toString();
    phone.setSelection(phone.length());
    phone.getText().append("-");
    assertEquals(masked, phone.getText().toString());
  }
}
