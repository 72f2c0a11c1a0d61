package ni;

/** Stands in for RxJava's Observer: a() is onSubscribe, b() onComplete, c() onNext. */
public interface j_2<T> {
    void a(oi.b_2 d);

    void b();

    void c(T t);

    void onError(Throwable e);
}
