package e0;

import android.os.Handler;

// Stands in for CameraX's HandlerScheduledExecutorService (camera-core impl.utils.executor): an executor on a Handler's thread.
public final class b_2 {
    public final Handler handler;

    public b_2(Handler handler) {
        this.handler = handler;
    }
}
