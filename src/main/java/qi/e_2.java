package qi;

import io.reactivex.rxjava3.functions.Function;

/** Stands in for RxJava's Function. */
public interface e_2<T, R> extends Function<T, R> {
    @Override
    R apply(T t);
}
