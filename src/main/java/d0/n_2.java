package d0;

import androidx.camera.core.impl.utils.Threads;

// Stands in for CameraX's Threads.checkMainThread: fails unless called on the main thread.
public final class n_2 {
    private n_2() {
    }

    public static void a() {
        Threads.checkMainThread();
    }
}
