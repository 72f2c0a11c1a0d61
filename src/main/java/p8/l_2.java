package p8;

import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.ExecutionException;

/** Stands in for com.google.android.gms.tasks.Tasks: a() is await. */
public final class l_2 {
    public static <T> T a(i_2<T> task) throws ExecutionException, InterruptedException {
        return Tasks.await(task.task);
    }
}
