package ti;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;

// Stands in for RxJava's LambdaObserver as Observable.subscribe(onNext, onError) builds it: an
// Observer (and Disposable) calling one consumer per item and one on error; the work is done by
// RxJava's own observer.
public final class d_2<T> implements Observer<T>, Disposable, oi.b_2 {
  private final LambdaObserver<T> observer;

  // Raw parameter types, as in the library's own erased signature: any consumer is accepted.
  @SuppressWarnings({"rawtypes", "unchecked"})
  public d_2(qi.d_2 onNext, qi.d_2 onError) {
    this.observer = new LambdaObserver<T>(onNext::accept, onError::accept, Functions.EMPTY_ACTION,
        Functions.emptyConsumer());
  }

  // Callers that pass RxJava's own consumers, as LambdaObserver takes them.
  public d_2(io.reactivex.rxjava3.functions.Consumer<? super T> onNext,
      io.reactivex.rxjava3.functions.Consumer<? super Throwable> onError) {
    this.observer = new LambdaObserver<T>(onNext, onError, Functions.EMPTY_ACTION,
        Functions.emptyConsumer());
  }

  @Override
  public void onSubscribe(Disposable d) {
    observer.onSubscribe(d);
  }

  @Override
  public void onNext(T value) {
    observer.onNext(value);
  }

  @Override
  public void onError(Throwable e) {
    observer.onError(e);
  }

  @Override
  public void onComplete() {
    observer.onComplete();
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
