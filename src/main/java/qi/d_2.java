package qi;

import io.reactivex.rxjava3.functions.Consumer;

/** Stands in for RxJava's Consumer. */
public interface d_2<T> extends Consumer<T> {
    @Override
    void accept(T t);
}
