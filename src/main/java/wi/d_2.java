package wi;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;

// Stands in for RxJava's SingleFlatMap (Single.flatMap): maps the source's value to a second
// Single and signals that one's result.
public final class d_2<T, R> extends ni.l_2<R> {
  private final Single<R> source;

  public d_2(Single<T> source, qi.e_2<? super T, ? extends SingleSource<? extends R>> mapper) {
    this.source = source.flatMap(mapper::apply);
  }

  @Override
  protected void subscribeActual(SingleObserver<? super R> observer) {
    source.subscribe(observer);
  }
}
