package ub;

import com.google.firebase.messaging.RemoteMessage;

// Stands in for Firebase Messaging's FirebaseMessagingService under the callback names that the
// app's service overrides (d = onMessageReceived, e = onNewToken): the library's service receives
// the pushes and hands each one on, the message as its extras (v_2).
public class FirebaseMessagingService extends com.google.firebase.messaging.FirebaseMessagingService {

    public void d(v_2 message) {
    }

    public void e(String token) {
    }

    @Override
    public final void onMessageReceived(RemoteMessage message) {
        d(new v_2(message.toIntent().getExtras()));
    }

    @Override
    public final void onNewToken(String token) {
        e(token);
    }
}
