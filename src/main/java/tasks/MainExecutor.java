package tasks;

import java.util.concurrent.Executor;

import com.google.android.gms.tasks.TaskExecutors;

/**
 * Runs the listeners it is given on the main thread (the Tasks library's main-thread executor).
 */
public final class MainExecutor implements Executor {
    public static final MainExecutor INSTANCE = new MainExecutor();

    private MainExecutor() {
    }

    @Override
    public void execute(Runnable command) {
        TaskExecutors.MAIN_THREAD.execute(command);
    }
}
