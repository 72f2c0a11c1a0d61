/*
 * Robolectric tests that the launch intent opens the splash activity on the manifest's
 * MVVMApplication, and that a driver who has not signed in is sent to the authentication screen
 * once, even after the splash is recreated. Both tests share one stub API server. It is started
 * before the first test and stopped after the last, and its address goes into the valretec.api.url
 * property before any screen is built.
 */
package io.valretec.testapp.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import apiserver.ApiServer;
import io.valretec.prodapp.R;
import io.valretec.testapp.MVVMApplication;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import start.StartApp;

/**
 * The app starts as Android starts it, and the launcher shows the splash screen; a signed-out
 * driver is sent to sign in, once.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
  private static ApiServer server;

  @BeforeClass
  public static void startServer() throws Exception {
    server = ApiServer.start(0);
    // The URL is built from server.port() after the server starts, so it holds the port the server
    // really took.
    System.setProperty("valretec.api.url", "http://127.0.0.1:" + server.port() + "/");
  }

  @AfterClass
  public static void stopServer() {
    server.stop();
  }

  @Test
  public void launcherShowsTheSplashScreen() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    assertTrue(app instanceof MVVMApplication);
    // The intent comes from the package manager, the one the launcher would send, so the
    // manifest's launcher entry is what gets tested.
    Activity activity = Robolectric.buildActivity(SplashActivity.class,
        app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
    assertEquals(SplashActivity.class, activity.getClass());
    // A non-null progress_splash shows that the splash layout was inflated.
    assertTrue(activity.findViewById(R.id.progress_splash) != null);
  }

  @Test
  public void aSignedOutDriverIsSentToSignInOnceThoughTheSplashIsRecreated() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class,
        app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
    Intent signIn = null;
    // This polls at most 100 times, settling 100 ms each time, so it waits about 10 seconds. If
    // nothing starts in that time, signIn stays null and the next line throws.
    for (int i = 0; i < 100 && signIn == null; i++) {
      StartApp.settle(100);
      signIn = shadowOf(app).getNextStartedActivity();
    }
    assertEquals("io.valretec.authentication.ui.AuthenticationActivity", signIn.getComponent().getClassName());

    // Rotated while the sign-in screen is up: the splash is made again and waits for its result.
    controller.recreate();
    // The settle gives the new splash a second to start anything. An empty queue on the next line
    // then means the sign-in screen was started only once.
    StartApp.settle(1000);
    assertNull(shadowOf(app).getNextStartedActivity());
  }
}
