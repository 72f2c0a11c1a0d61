package io.valretec.testapp.data.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import com.google.firebase.messaging.RemoteMessage;
import io.valretec.testapp.MVVMApplication;
import io.valretec.testapp.ui.splash.SplashActivity;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J9: a push reaches the app and shows its notification, whose tap opens the splash with it. */
@RunWith(RobolectricTestRunner.class)
public class FCMServiceTest {
  @Test
  public void pushShowsNotificationThatOpensTheSplash() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    FCMService service = Robolectric.buildService(FCMService.class).create().get();
    service.onMessageReceived(new RemoteMessage.Builder("x@fcm.googleapis.com")
        .addData("data", "INCOMPLETE_DOCUMENT").addData("idLoad", "")
        .addData("gcm.n.e", "1").addData("gcm.n.body", "Documents needed").build());

    NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    List<Notification> shown = shadowOf(manager).getAllNotifications();
    assertEquals(1, shown.size());
    assertEquals("Documents needed", String.valueOf(shown.get(0).extras.get(Notification.EXTRA_TEXT)));
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("INCOMPLETE_DOCUMENT", MVVMApplication.Companion.getNotificationEvent().getValue().getData());

    // The tap opens the splash with the message; the splash hands it on to the main screen.
    Intent tap = shadowOf(shown.get(0).contentIntent).getSavedIntent();
    assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
    assertTrue(tap.getStringExtra("notification_data").contains("INCOMPLETE_DOCUMENT"));
  }
}
