package qi;

import io.reactivex.rxjava3.functions.BiFunction;

/** Stands in for RxJava's BiFunction. */
public interface b_2<T1, T2, R> extends BiFunction<T1, T2, R> {
    @Override
    R apply(T1 t1, T2 t2);
}
