package app.rx.disposables;

import java.util.concurrent.atomic.AtomicReference;

// Stands in for RxJava's DisposableHelper: DISPOSED marks a disposed reference; dispose(field) disposes what the field holds.
public enum a_2 implements oi.b_2 {
    DISPOSED;

    /** Swaps DISPOSED into field and disposes the previous value; false if it was already disposed. */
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
    }
}
