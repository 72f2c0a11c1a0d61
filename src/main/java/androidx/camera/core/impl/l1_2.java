package androidx.camera.core.impl;

// Stands in for CameraX's SessionConfig: c_2 for its ErrorListener (a = onError), f_2 for SessionError.
public final class l1_2 {
    private l1_2() {
    }

    public interface c_2 {
        void a();
    }

    public enum f_2 {
        SESSION_ERROR_SURFACE_NEEDS_RESET
    }
}
