package p;

import androidx.arch.core.util.Function;

/** Stands in for androidx.arch.core.util.Function. */
public interface a_2<I, O> extends Function<I, O> {
}
