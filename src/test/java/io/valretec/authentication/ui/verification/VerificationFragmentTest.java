/*
 * Runs the SMS sign-in flow against one shared local server. It enters a wrong code, uses the
 * invalid-code dialog's resend, and delivers the second code through a faked SMS Retriever
 * broadcast and a user-consent result. A second test checks that a locked number's code request
 * shows the locked message. Codes are read from the server's last sent SMS, so each step depends
 * on the one before it.
 */
package io.valretec.authentication.ui.verification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import apiserver.ApiServer;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import io.valretec.prodapp.R;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import start.SignInScreen;
import start.StartApp;

/**
 * The code the server texts is checked; a wrong one shows the invalid-code dialog, whose resend
 * asks for a new code, and the new code filled in from the SMS_RETRIEVED broadcast signs the
 * driver in (a complete profile goes on to the walkthrough). A locked number gets its message.
 */
@RunWith(RobolectricTestRunner.class)
public class VerificationFragmentTest {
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
  public void smsCodeSignsTheDriverIn() throws Exception {
    FragmentActivity activity =
        (FragmentActivity) StartApp.launch(RuntimeEnvironment.getApplication(), 1500);
    Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_authentication);
    SignInScreen.sendCode(activity, "5551230001");

    String first = server.lastSmsCode();
    assertTrue(first != null);
    TextView pin = activity.findViewById(R.id.edt_pin_code);
    // Types a code that is sure to differ from the real one: "1111" when the server sent "0000",
    // otherwise "0000".
    pin.setText(first.equals("0000") ? "1111" : "0000");
    StartApp.settle(2000);
    Dialog invalid = ShadowDialog.getLatestDialog();
    // The latest dialog must be showing and must have a try-again button, which marks it as the
    // invalid-code dialog.
    assertTrue(invalid.isShowing() && invalid.findViewById(R.id.btn_try_again) != null);

    invalid.findViewById(R.id.btn_resend_code).performClick();
    StartApp.settle(2000);
    String second = server.lastSmsCode();
    assertNotEquals(null, second);

    // An intent with the action "consent" is attached as the consent intent so the test can
    // recognise it when the fragment starts it.
    Intent consent = new Intent("consent");
    Intent sms = new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
        .putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS))
        .putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, consent);
    // SEND_PERMISSION is granted to the app before it sends the broadcast itself.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(SmsRetriever.SEND_PERMISSION);
    activity.sendBroadcast(sms);
    StartApp.settle(300);
    // The fragment answers the broadcast by starting the consent intent for a result, which the
    // test takes from the shadow's queue.
    ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
    assertEquals("consent", asked.intent.getAction());
    // The consent result carries an SMS body holding the second code, the one the resend produced.
    shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK,
        new Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "Your code is " + second));
    StartApp.settle(3000);

    // Reaching the walkthrough shows that the code taken from the SMS was accepted.
    assertEquals(R.id.walkthroughFragment,
        NavHostFragment.findNavController(host).getCurrentDestination().getId());
  }

  @Test
  public void lockedNumberGetsTheLockedMessage() throws Exception {
    FragmentActivity activity =
        (FragmentActivity) StartApp.launch(RuntimeEnvironment.getApplication(), 1500);
    SignInScreen.sendCode(activity, "5551230003");
    // The message is found by searching the dialog's visible texts for the locked-number string
    // resource.
    Dialog message = ShadowDialog.getLatestDialog();
    assertTrue(StartApp.visibleTexts(message.getWindow().getDecorView())
        .contains(activity.getString(R.string.message_phone_number_is_locked)));
  }
}
