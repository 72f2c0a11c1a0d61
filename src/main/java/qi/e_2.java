package qi;

/** Stands in for RxJava's Function. */
public interface e_2<T, R> {
    R apply(T t);
}
