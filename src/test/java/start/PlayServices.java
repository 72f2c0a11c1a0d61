package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

/**
 * Google Play services as the device has them, for the one request the app's sign-out makes of
 * them: Firebase Messaging's token deletion, which reaches Play services' registration service
 * through a Messenger and is answered with the token unregistered.
 */
public final class PlayServices {
  private PlayServices() {}

  public static void install(Application app) {
    PackageInfo gms = new PackageInfo();
    gms.packageName = "com.google.android.gms";
    gms.versionCode = 12451000;
    shadowOf(app.getPackageManager()).installPackage(gms);

    Messenger registration = new Messenger(new Handler(Looper.getMainLooper()) {
      @Override
      public void handleMessage(Message request) {
        Bundle asked = request.getData().getBundle("data");
        Bundle answer = new Bundle();
        if (asked != null && "1".equals(asked.getString("delete"))) {
          answer.putString("unregistered", request.getData().getString("pkg", app.getPackageName()));
        } else {
          answer.putString("error", "SERVICE_NOT_AVAILABLE");
        }
        Message reply = Message.obtain();
        reply.arg1 = request.arg1;
        Bundle data = new Bundle();
        data.putBundle("data", answer);
        reply.setData(data);
        try {
          request.replyTo.send(reply);
        } catch (RemoteException e) {
          throw new IllegalStateException(e);
        }
      }
    });
    shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
        new Intent("com.google.android.c2dm.intent.REGISTER").setPackage("com.google.android.gms"),
        new ComponentName("com.google.android.gms", "com.google.android.gms.gcm.GcmService"),
        registration.getBinder());
  }
}
