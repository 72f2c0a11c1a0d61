package qi;

/** Stands in for RxJava's Consumer (kept free of RxJava's non-null parameter, as callers take nullable values). */
public interface d_2<T> {
    void accept(T t);
}
