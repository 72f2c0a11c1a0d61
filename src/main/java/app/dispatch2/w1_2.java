package app.dispatch2;

import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.CameraCaptureFailure;
import androidx.camera.core.impl.CameraCaptureResult;
import androidx.camera.core.impl.CameraControlInternal;

// Stands in for CameraX camera2's capture callback of the precapture request: completes the completer when the request ends.
public final class w1_2 extends CameraCaptureCallback {
    private final h2.b_2.a_2<Object> completer;

    public w1_2(h2.b_2.a_2<Object> completer) {
        this.completer = completer;
    }

    @Override
    public void onCaptureCompleted(int captureConfigId, CameraCaptureResult result) {
        completer.a(null);
    }

    @Override
    public void onCaptureFailed(int captureConfigId, CameraCaptureFailure failure) {
        completer.b(new CameraControlInternal.CameraControlException(failure));
    }
}
