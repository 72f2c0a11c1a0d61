package s2;

import android.app.Notification;
import android.app.Service;
import androidx.core.app.ServiceCompat;

// Stands in for AndroidX's ServiceCompat.Api29Impl: a starts the service in the foreground with a
// foreground service type.
public final class y_2 {
  private y_2() {
  }

  public static void a(Service service, int id, Notification notification, int type) {
    ServiceCompat.startForeground(service, id, notification, type);
  }
}
