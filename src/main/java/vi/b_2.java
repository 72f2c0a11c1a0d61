package vi;

import java.util.concurrent.atomic.AtomicReference;

// Stands in for RxJava's ObservableCreate; only its emitter (CreateEmitter) is used.
public final class b_2 {
  private b_2() {
  }

  // CreateEmitter: f is the downstream observer, the held reference the emitter's Disposable.
  public static final class a_2<T> extends AtomicReference<oi.b_2> implements ni.h_2<T>, oi.b_2 {
    public final ni.j_2<? super T> f;

    public a_2(ni.j_2<? super T> observer) {
      this.f = observer;
    }

    // tryOnError: delivers the error unless already disposed, then disposes; false if it was not
    // delivered.
    public boolean a(Throwable t) {
      if (t == null) {
        t = new NullPointerException("onError called with a null Throwable.");
      }
      if (!ri.a_2.isDisposed(get())) {
        try {
          f.onError(t);
        } finally {
          dispose();
        }
        return true;
      }
      return false;
    }

    @Override
    public void dispose() {
      ri.a_2.dispose(this);
    }
  }
}
