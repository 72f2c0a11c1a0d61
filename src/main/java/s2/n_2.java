package s2;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;
import androidx.core.app.NotificationCompat;

// Stands in for AndroidX's NotificationCompat.Builder as its fields are set directly: t is the
// notification being built (icon, when, vibrate, defaults, flags, sound), e the title, f the text,
// g the content intent, j the priority, k whether the time is shown, n the category. a() builds
// the notification through NotificationCompat.Builder.
public final class n_2 {
  private static final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;

  private final Context context;
  private final String channelId;
  public final Notification t = new Notification();
  public CharSequence e;
  public CharSequence f;
  public PendingIntent g;
  public int j;
  public boolean k = true;
  public String n;

  public n_2(Context context, String channelId) {
    this.context = context;
    this.channelId = channelId;
    t.when = System.currentTimeMillis();
  }

  // setSound
  public n_2 e(Uri sound) {
    t.sound = sound;
    return this;
  }

  // setFlag
  public void c(int mask, boolean value) {
    if (value) {
      t.flags |= mask;
    } else {
      t.flags &= ~mask;
    }
  }

  // build
  public Notification a() {
    NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
        .setSmallIcon(t.icon)
        .setContentTitle(e)
        .setContentText(f)
        .setContentIntent(g)
        .setPriority(j)
        .setShowWhen(k)
        .setWhen(t.when)
        .setCategory(n)
        .setSound(t.sound)
        .setVibrate(t.vibrate)
        .setDefaults(t.defaults)
        .setOngoing((t.flags & Notification.FLAG_ONGOING_EVENT) != 0)
        .setAutoCancel((t.flags & Notification.FLAG_AUTO_CANCEL) != 0);
    Notification notification = builder.build();
    notification.flags |= t.flags;
    return notification;
  }

  // limitCharSequenceLength
  public static CharSequence b(CharSequence cs) {
    if (cs == null) {
      return null;
    }
    if (cs.length() > MAX_CHARSEQUENCE_LENGTH) {
      cs = cs.subSequence(0, MAX_CHARSEQUENCE_LENGTH);
    }
    return cs;
  }
}
