/*
 * Builds FCMService with Robolectric and passes it hand-built RemoteMessages. The first test
 * checks the shown notification, the event posted to MVVMApplication, and the tap intent that
 * targets SplashActivity. The second test starts a local server and signs in. It then runs the
 * splash with the tap intent and builds MainActivity from the intent the splash starts, because
 * Robolectric records started activities but does not launch them. Last, it reads the texts of the
 * LoadDetailsFragment that opens.
 */
package io.valretec.testapp.data.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import apiserver.ApiServer;
import com.google.firebase.messaging.RemoteMessage;
import io.valretec.testapp.MVVMApplication;
import io.valretec.testapp.ui.main.MainActivity;
import io.valretec.testapp.ui.main.loaddetails.LoadDetailsFragment;
import io.valretec.testapp.ui.splash.SplashActivity;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import start.SignedIn;
import start.StartApp;

/** A push reaches the app and shows its notification; its tap goes through the splash to its screen. */
@RunWith(RobolectricTestRunner.class)
public class FCMServiceTest {
  @Test
  public void pushShowsNotificationThatOpensTheSplash() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    FCMService service = Robolectric.buildService(FCMService.class).create().get();
    // The "data" key holds the event type, and the gcm.n.* keys carry the notification part;
    // gcm.n.body is the text checked below.
    service.onMessageReceived(new RemoteMessage.Builder("x@fcm.googleapis.com")
        .addData("data", "INCOMPLETE_DOCUMENT").addData("idLoad", "")
        .addData("gcm.n.e", "1").addData("gcm.n.body", "Documents needed").build());

    NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    List<Notification> shown = shadowOf(manager).getAllNotifications();
    // Exactly one notification is posted for the message.
    assertEquals(1, shown.size());
    assertEquals("Documents needed", String.valueOf(shown.get(0).extras.get(Notification.EXTRA_TEXT)));
    // The event reaches the notification holder through the main looper, so the looper is idled
    // before getValue is read.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("INCOMPLETE_DOCUMENT", MVVMApplication.Companion.getNotificationEvent().getValue().getData());

    // The tap opens the splash with the message; the splash hands it on to the main screen.
    Intent tap = shadowOf(shown.get(0).contentIntent).getSavedIntent();
    assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
    // The tap intent carries the message under notification_data, and that value includes the
    // event type.
    assertTrue(tap.getStringExtra("notification_data").contains("INCOMPLETE_DOCUMENT"));
  }

  @Test
  public void tapOnALoadUpdateOpensTheLoadThroughTheSplash() throws Exception {
    // Only this test needs the server, so it starts here and is stopped in the finally block even
    // when an assertion fails.
    ApiServer server = ApiServer.start(0);
    try {
      Application app = RuntimeEnvironment.getApplication();
      SignedIn.as(app, server, "+15551230001");
      FCMService service = Robolectric.buildService(FCMService.class).create().get();
      // This message names the load with the id_load and loadNumber keys; the first test used
      // idLoad.
      service.onMessageReceived(new RemoteMessage.Builder("x@fcm.googleapis.com")
          .addData("data", "UPDATE_LOAD").addData("id_load", "107").addData("loadNumber", "LD-107")
          .addData("gcm.n.e", "1").addData("gcm.n.body", "Load LD-107 changed").build());
      NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
      Intent tap = shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent();

      // The tap starts the splash, which starts the main screen with the message.
      Robolectric.buildActivity(SplashActivity.class, tap).setup();
      // The 4000 wait lets the splash finish before its next started activity is read.
      StartApp.settle(4000);
      Intent next = shadowOf(app).getNextStartedActivity();
      assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
      MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
      StartApp.settle(4000);

      Fragment shown = null;
      // The loop keeps the last LoadDetailsFragment found among the main screen's fragments.
      for (Fragment f : main.getSupportFragmentManager().getFragments()) {
        if (f instanceof LoadDetailsFragment) shown = f;
      }
      assertNotNull(shown);
      List<String> texts = StartApp.visibleTexts(shown.requireView());
      // Both texts must show for load 107. The failure message lists every visible text.
      assertTrue(texts.toString(), texts.contains("Load# LD-107") && texts.contains("TL-3"));
    } finally {
      server.stop();
    }
  }
}
