package ub;

import android.os.Bundle;
import com.google.firebase.messaging.NotificationParams;

// Stands in for Firebase Messaging's NotificationParams (the notification keys of a message's
// extras); k is NotificationParams.isNotification(Bundle).
public final class t_2 extends NotificationParams {
  public t_2(Bundle data) {
    super(data);
  }

  public static boolean k(Bundle data) {
    return NotificationParams.isNotification(data);
  }
}
