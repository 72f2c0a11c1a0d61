package androidx.camera.core.impl;

// Stands in for CameraX's CameraCaptureResult.
public interface t_2 {
}
