package b8;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

// Stands in for Play services location's continuation that turns an unregister task into a Task<Void>.
public final class c_2 implements Continuation<Void, Void> {
    public static final c_2 f = new c_2();

    @Override
    public Void then(Task<Void> task) {
        return null;
    }
}
