package wi;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleObserver;
import java.util.concurrent.Callable;

// Stands in for RxJava's SingleCreate (Single.create, with a_3 its emitter) and SingleFromCallable
// (Single.fromCallable); RxJava's own Single does the work.
public final class a_2<T> extends ni.l_2<T> {
  private final Single<T> source;

  // Takes any subscriber object (not a lambda), so a lambda argument always means a Callable.
  public <S extends ni.n_2<T>> a_2(S onSubscribe) {
    this.source = Single.create(emitter -> onSubscribe.d(new a_3<>(emitter)));
  }

  public a_2(Callable<? extends T> callable) {
    this.source = Single.fromCallable(callable);
  }

  @Override
  protected void subscribeActual(SingleObserver<? super T> observer) {
    source.subscribe(observer);
  }

  // The emitter handed to the subscriber: b signals the value, a the error.
  public static final class a_3<T> {
    private final SingleEmitter<T> emitter;

    a_3(SingleEmitter<T> emitter) {
      this.emitter = emitter;
    }

    public void b(T value) {
      emitter.onSuccess(value);
    }

    public void a(Throwable error) {
      emitter.onError(error);
    }
  }
}
