package c0;

import java.util.concurrent.Future;

// Stands in for CameraX's RequestWithCallback (camera-core imagecapture): one capture request and its state.
public class a0_2 {
    /** The request the results go to. */
    public final k0_2 a;
    /** Completes once the image has been captured. */
    public final Future<?> c;
    /** Set once the request has been aborted. */
    public boolean g;
    private boolean complete;

    public a0_2(k0_2 request, Future<?> captureFuture) {
        this.a = request;
        this.c = captureFuture;
    }

    /** Marks the request complete; a request completes only once. */
    public void a() {
        if (complete) {
            throw new IllegalStateException("The callback can only complete once.");
        }
        complete = true;
    }
}
