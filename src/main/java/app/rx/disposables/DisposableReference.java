/*
 * Atomic holder of one b_2 that is itself a b_2, so it can be stored or disposed like any other;
 * dispose passes this holder to a_2.dispose.
 */
package app.rx.disposables;

import java.util.concurrent.atomic.AtomicReference;

import oi.b_2;
import app.rx.disposables.a_2;

/**
 * An atomic reference to a disposable object.
 */

public final class DisposableReference extends AtomicReference<b_2> implements b_2 {

    public DisposableReference(final DisposableReference initial) {
      // lazySet is an ordered write, so other threads may not see the initial value at once.
      lazySet(initial);
    }

    public final void dispose() {
      a_2.dispose(this);
    }

    public DisposableReference() {}
}
