package si;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

// Stands in for RxJava's Functions: d is the empty consumer, e the consumer that hands an
// unhandled error to the global error handler.
public final class a_2 {
  private a_2() {
  }

  public static final qi.d_2<Object> d = value -> {
  };

  public static final qi.d_2<Throwable> e = error -> RxJavaPlugins.onError(error);
}
