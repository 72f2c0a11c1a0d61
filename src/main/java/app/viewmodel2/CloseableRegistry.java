/*
 * Holds a set of closing tasks and runs a() on each when closeAll is called on the main thread. A
 * call from any other thread gets an IllegalStateException before any task runs.
 */
package app.viewmodel2;

import android.os.Looper;

import java.util.HashSet;
import java.util.Iterator;

public final class CloseableRegistry implements ud.a_2 {
    public final HashSet<be.a_2> closeables = new HashSet<>();

    public CloseableRegistry() {
    }

    public final void closeAll() {
        // Remember the main thread once and only allow calls from it.
        if (g8.a_2.b == null) {
            g8.a_2.b = Looper.getMainLooper().getThread();
        }
        if (Thread.currentThread() != g8.a_2.b) {
            throw new IllegalStateException("Must be called on the Main thread.");
        }
        // Tasks run in HashSet order, which is unspecified. With an empty set, closeAll only
        // performs the thread check.
        Iterator<be.a_2> iterator = this.closeables.iterator();

        while(iterator.hasNext()) {
            be.a_2 closingTask = iterator.next();

            closingTask.a();
        }

    }
}
