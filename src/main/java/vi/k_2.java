package vi;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.Scheduler;

// Stands in for RxJava's ObservableMap (Observable.map), with the calls made on it: d is
// observeOn, e is subscribe. RxJava's own Observable does the work.
public final class k_2<T, U> {
  private final Observable<U> observable;

  public k_2(ObservableSource<T> source, qi.e_2<? super T, ? extends U> function) {
    this.observable = Observable.wrap(source).map(function::apply);
  }

  // Callers that pass RxJava's own Function, as Observable.map takes it.
  public k_2(ObservableSource<T> source,
      io.reactivex.rxjava3.functions.Function<? super T, ? extends U> function) {
    this.observable = Observable.wrap(source).map(function);
  }
  private k_2(Observable<U> observable) {
    this.observable = observable;
  }

  public k_2<U, U> d(Scheduler scheduler) {
    return new k_2<>(observable.observeOn(scheduler));
  }

  public void e(Observer<? super U> observer) {
    observable.subscribe(observer);
  }
}
