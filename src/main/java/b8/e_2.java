package b8;

import java.util.concurrent.Executor;

// Stands in for Play services location's direct executor: runs each task on the calling thread.
public final class e_2 implements Executor {
    public static final e_2 f = new e_2();

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
