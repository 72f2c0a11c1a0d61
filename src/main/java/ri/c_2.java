package ri;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

import app.rx.items.DisposableItem;
import app.util.DateFormatter;

/**
 * A disposable container that can hold onto multiple other disposables.
 */
public final class c_2 implements oi.b_2, oi.c_2 {

  /** Guarded by synchronized(this). */
  public LinkedList<oi.b_2> disposables;

  /**
   * volatile lets each method read it before taking the lock; the value is checked again inside.
   */
  public volatile boolean disposed;


  /**
   * Adds a disposable that is disposed together with this container.
   *
   * If this container has already been disposed, the [disposable]
   * is disposed immediately and is not added.
   *
   * @param disposable the disposable to be added.
   *
   * @return `true` if the [disposable] was added.
   */
  @Override
  public final boolean a(final oi.b_2 disposable) {
    if (!disposed) {
      synchronized (this) {
        // Checked again, since dispose may have run between the two reads.
        if (!disposed) {
          LinkedList<oi.b_2> disposables = this.disposables;
          if (disposables == null) {
            // Created on the first add, so an empty container allocates no list.
            disposables = (this.disposables = (new LinkedList<>()));
          }
          disposables.add(disposable);
          return true;
        }
      }
    }

    // The container is already disposed.
    disposable.dispose();
    return false;
  }

  @Override
  public final boolean b(final oi.b_2 disposable) {
    // A null argument is rejected before any state is read.
    Objects.requireNonNull(disposable, "Disposable item is null");
    if (!disposed) {
      synchronized (this) {
        if (!disposed) {
          LinkedList<oi.b_2> disposables = this.disposables;
          // Removes without disposing; c() disposes only after a successful removal.
          if (disposables != null && disposables.remove(disposable)) {
            return true;
          }
          return false;
        }
      }
    }
    // Once disposed, the list is gone, so nothing can be removed.
    return false;
  }


  @Override
  public final boolean c(oi.b_2 disposable) {
    // Disposes only items this container actually held and removed.
    if (this.b(disposable)) {
      disposable.dispose();
      return true;
    }
    return false;
  }


  @Override
  public final void dispose() {
    // Note that we are intentionally calling the non-blocking `disposed` check,
    // and we are checking it twice.
    if (disposed) {

    } else {
      List disposing;
      synchronized (this) {
        boolean alreadyDisposing = disposed;
        if (alreadyDisposing) {
          return;
        }
        // The list is detached under the lock, so items are disposed outside it and each is
        // disposed once.
        disposed = true;
        disposing = this.disposables;
        disposables = null;
      }

      List<Throwable> nonRecoverable = null;
      if (disposing != null) {
        // One failing item does not stop the rest; every error is collected.
        for (Object item : disposing) {
          try {
            ((oi.b_2)item).dispose();
          } catch (Throwable e) {
            DateFormatter.B(e);
            if (nonRecoverable == null) {
              nonRecoverable = new ArrayList<>();
            }
            nonRecoverable.add(e);
          }
        }
      }

      if (nonRecoverable != null) {
        // One error is thrown alone; several are thrown together.
        if (nonRecoverable.size() == 1) {
          throw zi.b_2.b((nonRecoverable.get(0)));
        } else {
          // Throw a combined exception if there are multiple exceptions.
          throw new pi.a_2(nonRecoverable);
        }
      }
    }
  }

}
