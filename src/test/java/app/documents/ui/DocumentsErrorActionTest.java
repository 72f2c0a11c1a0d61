/*
 * A Robolectric test that signs a driver in against a local ApiServer, opens the home screen, and
 * then locks that driver in the server's state, so the documents tab's next request is answered
 * with an account error. It closes the resulting message and checks the three results of sign-out:
 * the AWSMobileClient session, the "session" preferences and the next started activity.
 */
package app.documents.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import apiserver.ApiServer;
import com.amazonaws.mobile.client.AWSMobileClient;
import com.google.android.material.navigation.NavigationBarView;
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
import start.SignedIn;
import start.StartApp;

/**
 * Sign-out from the documents screen: an account error code there, once its message is closed, signs
 * the driver out through the shared sign-out (LogoutSuccessConsumer): the sign-in session and the
 * stored driver are dropped and the splash follows.
 */
@RunWith(RobolectricTestRunner.class)
public class DocumentsErrorActionTest {
  private ApiServer server;

  @Before
  public void startServer() throws Exception {
    // Port 0 lets the server pick a free port, and each test starts and stops its own instance.
    server = ApiServer.start(0);
  }

  @After
  public void stopServer() {
    server.stop();
  }

  @SuppressWarnings("unchecked")
  @Test
  public void lockedDriverOnTheDocumentsScreenIsSignedOut() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // Location and camera are granted up front so no permission prompt covers the screens the test
    // clicks through.
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
    Online.wifi(app);
    SignedIn.as(app, server, "+15551230001");
    // A stored driver is written here so the later null check shows that sign-out removed it,
    // rather than that it was never there.
    app.getSharedPreferences("session", 0).edit().putString("user", "{\"id_driver\":1}").commit();
    Activity home = StartApp.launch(app, 4000);
    // The lock is set only after launch, so the home screen loads normally and only the documents
    // request sees it. The server keeps the number without the "+1" that sign-in used.
    for (Map<String, Object> driver : (List<Map<String, Object>>) server.state().get("drivers")) {
      if ("5551230001".equals(driver.get("phoneNumber"))) driver.put("locked", true);
    }
    ((NavigationBarView) home.findViewById(R.id.navigation)).setSelectedItemId(R.id.fragment_documents);
    StartApp.settle(2000);
    // This is the message the error opened; clicking its OK button is what starts the sign-out.
    Dialog message = ShadowDialog.getLatestDialog();
    message.findViewById(R.id.btn_ok).performClick();
    StartApp.settle(2000);
    assertFalse(AWSMobileClient.getInstance().isSignedIn());
    assertNull(app.getSharedPreferences("session", 0).getString("user", null));
    assertEquals(SplashActivity.class.getName(),
        shadowOf(app).getNextStartedActivity().getComponent().getClassName());
  }
}
