/*
 * Signs a driver in directly through AWSMobileClient with the code the local server texted, then
 * starts SplashActivity with a VERIFY_TOKEN_FAIL extra and waits for the client to report that it
 * is signed out. The server and the API URL property are set once for the class, before the app
 * reads them.
 */
package app.splash;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import apiserver.ApiServer;
import com.amazonaws.mobile.client.AWSMobileClient;
import io.valretec.testapp.ui.splash.SplashActivity;
import java.util.HashMap;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * An API error that needs a new sign-in brings the driver to the splash screen, whose
 * sign-out ends the Pendo session and then clears the sign-in session.
 */
@RunWith(RobolectricTestRunner.class)
public class SignOutCoroutineTest {
  private static ApiServer server;

  @BeforeClass
  public static void startServer() throws Exception {
    server = ApiServer.start(0);
    // The app reads this property as its API base, which points it at the port the local server
    // chose.
    System.setProperty("valretec.api.url", "http://127.0.0.1:" + server.port() + "/");
  }

  @AfterClass
  public static void stopServer() {
    server.stop();
  }

  @Test
  public void tokenErrorSignsTheDriverOut() throws Exception {
    AWSMobileClient client = AWSMobileClient.getInstance();
    client.signIn("+15551230001", null, new HashMap<>());
    client.confirmSignIn(server.lastSmsCode());
    assertTrue(client.isSignedIn());

    Intent intent = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)
        .putExtra("VERIFY_TOKEN_FAIL", "Please sign in again.");
    Robolectric.buildActivity(SplashActivity.class, intent).setup();
    // Polls at most 50 times with 100 ms sleeps, about five seconds in all, and idles the main
    // looper each round so posted sign-out work runs. It stops as soon as the client is signed
    // out.
    for (int i = 0; i < 50 && client.isSignedIn(); i++) {
      Thread.sleep(100);
      ShadowLooper.idleMainLooper();
    }
    assertFalse(client.isSignedIn());
  }
}
