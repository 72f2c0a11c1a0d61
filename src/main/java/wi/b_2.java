package wi;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;

// Stands in for RxJava's SingleDetach (Single.onTerminateDetach): passes the source's result on
// and drops the references to the observer and the upstream once it ends or is disposed.
public final class b_2<T> extends ni.l_2<T> {
  private final Single<T> source;

  public b_2(Single<T> source) {
    this.source = source.onTerminateDetach();
  }

  @Override
  protected void subscribeActual(SingleObserver<? super T> observer) {
    source.subscribe(observer);
  }
}
