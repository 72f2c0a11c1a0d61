package pi;

import io.reactivex.rxjava3.exceptions.CompositeException;

/** Stands in for RxJava's CompositeException (final there): several errors thrown together, held by its cause. */
public final class a_2 extends RuntimeException {
    public a_2(Iterable<? extends Throwable> errors) {
        super(new CompositeException(errors));
    }
}
