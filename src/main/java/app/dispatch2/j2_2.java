package app.dispatch2;

// Stands in for CameraX's SynchronizedCaptureSessionBaseImpl: a session that is its own state
// callback and forwards to the caller's callback; the session finishes (q) only once.
public class j2_2 extends g2_2.a_2 implements g2_2 {
    private final g2_2.a_2 callback;
    private boolean finished;

    public j2_2(g2_2.a_2 callback) {
        this.callback = callback;
    }

    @Override
    public g2_2.a_2 b() {
        return this;
    }

    @Override
    public void m(g2_2 session) {
        callback.m(session);
    }

    @Override
    public void q(g2_2 session) {
        synchronized (this) {
            if (finished) {
                return;
            }
            finished = true;
        }
        callback.q(session);
    }
}
