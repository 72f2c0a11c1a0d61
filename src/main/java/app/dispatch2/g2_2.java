package app.dispatch2;

// Stands in for CameraX's SynchronizedCaptureSession (b = getStateCallback); a_2 for its
// StateCallback (m = onClosed, q = onSessionFinished), which does nothing unless overridden.
public interface g2_2 {
    a_2 b();

    abstract class a_2 {
        public void m(g2_2 session) {
        }

        public void q(g2_2 session) {
        }
    }
}
