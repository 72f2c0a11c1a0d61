package zi;

import io.reactivex.rxjava3.internal.util.ExceptionHelper;

// Stands in for RxJava's ExceptionHelper: b is wrapOrThrow (Errors are thrown, checked exceptions
// wrapped in a RuntimeException).
public final class b_2 {
  private b_2() {
  }

  public static RuntimeException b(Throwable error) {
    return ExceptionHelper.wrapOrThrow(error);
  }
}
