package p8;

import com.google.android.gms.tasks.TaskCompletionSource;

/** Stands in for com.google.android.gms.tasks.TaskCompletionSource: a() is setException, b() setResult. */
public final class j_2<T> {
    private final TaskCompletionSource<T> source = new TaskCompletionSource<>();

    public void a(Exception e) {
        source.setException(e);
    }

    public void b(T result) {
        source.setResult(result);
    }
}
