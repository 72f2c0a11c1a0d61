package ni;

/** Stands in for RxJava's ObservableEmitter; callers only hold it and use the create emitter's own members. */
public interface h_2<T> {
}
