package h2;

import androidx.concurrent.futures.CallbackToFutureAdapter;

// Stands in for androidx.concurrent.futures.CallbackToFutureAdapter (a_2 = Completer with a = set
// and b = setException; c_2 = Resolver with l = attachCompleter).
public final class b_2 {
    private b_2() {
    }

    public static final class a_2<T> {
        private final CallbackToFutureAdapter.Completer<T> completer;

        public a_2(CallbackToFutureAdapter.Completer<T> completer) {
            this.completer = completer;
        }

        public boolean a(T value) {
            return completer.set(value);
        }

        public boolean b(Throwable t) {
            return completer.setException(t);
        }
    }

    public interface c_2<T> extends CallbackToFutureAdapter.Resolver<T> {
        Object l(a_2<T> completer) throws Exception;

        @Override
        default Object attachCompleter(CallbackToFutureAdapter.Completer<T> completer) throws Exception {
            return l(new a_2<>(completer));
        }
    }
}
