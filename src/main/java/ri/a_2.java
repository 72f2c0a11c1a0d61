package ri;

import java.util.concurrent.atomic.AtomicReference;

// Stands in for RxJava's DisposableHelper: the DISPOSED marker and the dispose/isDisposed helpers
// for a Disposable kept in an AtomicReference.
public enum a_2 implements oi.b_2 {
  DISPOSED;

  public static boolean isDisposed(oi.b_2 d) {
    return d == DISPOSED;
  }

  public static boolean dispose(AtomicReference<oi.b_2> field) {
    oi.b_2 current = field.get();
    if (current != DISPOSED) {
      current = field.getAndSet(DISPOSED);
      if (current != DISPOSED) {
        if (current != null) {
          current.dispose();
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void dispose() {
    // The marker itself holds nothing to release.
  }
}
