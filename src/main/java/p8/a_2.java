package p8;

/** Stands in for com.google.android.gms.tasks.Continuation: b() is then, given the finished task. */
public interface a_2<T, R> {
    R b(i_2<T> task) throws Exception;
}
