package g7;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.ListenerHolders;

// Stands in for com.google.android.gms.common.api.internal.ListenerHolder (a_2 = ListenerKey).
public final class h_2 {
    private h_2() {
    }

    public static final class a_2<L> {
        // The library's key for the same listener and type, for the calls that unregister it.
        public final ListenerHolder.ListenerKey<L> a;
        // The listener itself, for the clients that unregister by listener.
        public final L listener;

        public a_2(L listener, String listenerType) {
            this.listener = listener;
            this.a = ListenerHolders.createListenerKey(listener, listenerType);
        }
    }
}
