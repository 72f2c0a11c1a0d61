package c0;

import java.util.concurrent.Executor;

// Stands in for CameraX's TakePictureRequest (camera-core imagecapture): the app executor and in-memory callback of one capture.
public class k0_2 {
    private final Executor appExecutor;
    private final InMemoryCallback inMemoryCallback;

    public k0_2(Executor appExecutor, InMemoryCallback inMemoryCallback) {
        this.appExecutor = appExecutor;
        this.inMemoryCallback = inMemoryCallback;
    }

    /** The executor the app's callback runs on. */
    public Executor a() {
        return appExecutor;
    }

    /** The callback that receives the captured image in memory. */
    public InMemoryCallback d() {
        return inMemoryCallback;
    }

    /** Stands in for CameraX's ImageCapture.OnImageCapturedCallback. */
    public interface InMemoryCallback {
        void onCaptureSuccess(androidx.camera.core.d_2 image);
    }
}
