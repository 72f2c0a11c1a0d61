package androidx.camera.core.impl;

// Stands in for CameraX's CameraCaptureCallback: a = onCaptureCancelled, b = onCaptureCompleted,
// c = onCaptureFailed; each does nothing unless overridden.
public abstract class l_2 {
    public void a() {
    }

    public void b(t_2 result) {
    }

    public void c(n_2 failure) {
    }
}
