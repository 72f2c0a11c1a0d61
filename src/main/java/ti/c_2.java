package ti;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;

// Stands in for RxJava's ConsumerSingleObserver: a SingleObserver (and Disposable) calling one
// consumer on success and one on error; the work is done by RxJava's own observer.
public final class c_2<T> implements SingleObserver<T>, Disposable, oi.b_2 {
  private final ConsumerSingleObserver<T> observer;

  // Raw parameter types, as in the library's own erased signature: any consumer is accepted.
  @SuppressWarnings({"rawtypes", "unchecked"})
  public c_2(qi.d_2 onSuccess, qi.d_2 onError) {
    this.observer = new ConsumerSingleObserver<T>(onSuccess::accept, onError::accept);
  }

  // Callers that pass RxJava's own consumers, as ConsumerSingleObserver takes them.
  public c_2(io.reactivex.rxjava3.functions.Consumer<? super T> onSuccess,
      io.reactivex.rxjava3.functions.Consumer<? super Throwable> onError) {
    this.observer = new ConsumerSingleObserver<T>(onSuccess, onError);
  }

  @Override
  public void onSubscribe(Disposable d) {
    observer.onSubscribe(d);
  }

  @Override
  public void onSuccess(T value) {
    observer.onSuccess(value);
  }

  @Override
  public void onError(Throwable e) {
    observer.onError(e);
  }

  @Override
  public void dispose() {
    observer.dispose();
  }

  @Override
  public boolean isDisposed() {
    return observer.isDisposed();
  }
}
