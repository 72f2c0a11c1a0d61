package androidx.camera.core.impl;

// Stands in for CameraX's ImageReaderProxy; a_2 for its OnImageAvailableListener (a = onImageAvailable).
public interface v0_2 {
    interface a_2 {
        void a(v0_2 imageReader);
    }
}
