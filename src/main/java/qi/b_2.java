package qi;

/** Stands in for RxJava's BiFunction. */
public interface b_2<T1, T2, R> {
    R apply(T1 t1, T2 t2);
}
