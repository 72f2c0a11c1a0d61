/*
 * Collects disposables in a set, created on first add, and disposes them together. Once disposed,
 * it refuses any further addition and disposes it at once. The volatile flag is checked before
 * locking as a fast path and again inside the lock, so a dispose that races with an add or delete
 * is seen either way.
 */
package oi;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

/** Stands in for RxJava's CompositeDisposable: holds disposables and disposes them together. */
public final class a_2 implements b_2, c_2 {
    private HashSet<b_2> resources;
    private volatile boolean disposed;

    @Override
    public boolean a(b_2 d) {
        Objects.requireNonNull(d, "d is null");
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    if (resources == null) {
                        resources = new HashSet<>();
                    }
                    resources.add(d);
                    return true;
                }
            }
        }
        // Reached only once the container is disposed. The caller's disposable is disposed here
        // instead of kept, and false reports that it was not added.
        d.dispose();
        return false;
    }

    @Override
    public boolean b(b_2 d) {
        Objects.requireNonNull(d, "d is null");
        if (disposed) {
            return false;
        }
        synchronized (this) {
            return !disposed && resources != null && resources.remove(d);
        }
    }

    @Override
    public boolean c(b_2 d) {
        if (b(d)) {
            d.dispose();
            return true;
        }
        return false;
    }

    @Override
    public void dispose() {
        if (disposed) {
            return;
        }
        HashSet<b_2> set;
        synchronized (this) {
            if (disposed) {
                return;
            }
            disposed = true;
            // The set is taken and cleared under the lock but disposed outside it, so the lock is
            // not held while children's dispose code runs.
            set = resources;
            resources = null;
        }
        if (set == null) {
            return;
        }
        List<Throwable> errors = null;
        for (b_2 d : set) {
            try {
                d.dispose();
            } catch (Throwable e) {
                if (errors == null) {
                    errors = new ArrayList<>();
                }
                errors.add(e);
            }
        }
        if (errors != null) {
            // A single failure is rethrown as itself when unchecked, else wrapped in a
            // RuntimeException. Two or more failures go together into pi.a_2.
            if (errors.size() == 1) {
                Throwable e = errors.get(0);
                if (e instanceof RuntimeException) {
                    throw (RuntimeException) e;
                }
                if (e instanceof Error) {
                    throw (Error) e;
                }
                throw new RuntimeException(e);
            }
            throw new pi.a_2(errors);
        }
    }
}
