package androidx.camera.core.impl;

// Stands in for CameraX's CameraCaptureFailure.
public class n_2 {
}
