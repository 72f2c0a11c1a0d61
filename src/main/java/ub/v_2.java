package ub;

import android.os.Bundle;
import java.util.Map;

// Stands in for Firebase Messaging's RemoteMessage as its fields are read: f is the message's
// extras, s its data map (filled lazily by the reader), A its notification part.
public final class v_2 {
  public final Bundle f;
  public Map<String, String> s;
  public a_2 A;

  public v_2(Bundle bundle) {
    this.f = bundle;
  }

  // RemoteMessage.Notification; a is the notification's body text.
  public static final class a_2 {
    public final String a;

    public a_2(t_2 params) {
      this.a = params.getString("gcm.n.body");
    }
  }
}
