package app.dispatch2;

// Stands in for CameraX's ProcessingCaptureSession: its instance id (m) and its session processor
// (a; d = deInitSession).
public final class d2_2 {
    public final SessionProcessor a;
    public final int m;

    public d2_2(SessionProcessor a, int m) {
        this.a = a;
        this.m = m;
    }

    public interface SessionProcessor {
        void d();
    }
}
