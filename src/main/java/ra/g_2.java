package ra;

import androidx.concurrent.futures.AbstractResolvableFuture;

/**
 * Stands in for a settable future fed by a completer: k() sets its value, l() its failure. b_2 is
 * the completer type and a the completer that holds its future in this$0.
 */
public class g_2<V> extends AbstractResolvableFuture<V> {
    public boolean k(V value) {
        return set(value);
    }

    public boolean l(Throwable failure) {
        return setException(failure);
    }

    public interface b_2 {
    }

    public static final class a implements b_2 {
        public final g_2<Object> this$0;

        public a(g_2<Object> future) {
            this.this$0 = future;
        }
    }
}
