package ni;

/** Stands in for RxJava's SingleOnSubscribe: d() is subscribe, given the create emitter. */
public interface n_2<T> {
    void d(wi.a_2.a_3<T> emitter);
}
