package p8;

import com.google.android.gms.tasks.Task;

/** Stands in for com.google.android.gms.tasks.Task: wraps one; i() is getResult. */
public final class i_2<T> {
    final Task<T> task;

    public i_2(Task<T> task) {
        this.task = task;
    }

    public T i() {
        return task.getResult();
    }
}
