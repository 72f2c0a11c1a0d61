package l6;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.TransportContext;

/** Stands in for datatransport's TransportImpl: a is its transport context (e() is withPriority). */
public final class w_2<T> {
    public final Context a;

    public w_2(TransportContext context) {
        this.a = new Context(context);
    }

    public static final class Context {
        private final TransportContext context;

        Context(TransportContext context) {
            this.context = context;
        }

        public TransportContext e(i6.e_2 priority) {
            return context.withPriority(Priority.valueOf(String.valueOf(priority)));
        }
    }
}
