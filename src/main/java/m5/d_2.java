package m5;

/**
 * Stands in for WorkManager's TimeLimiter: b is its work launcher, whose b(token, reason) stops the
 * work started under that token (reason 3 is a timeout).
 */
public final class d_2 {
    public final Launcher b;

    public d_2(Launcher launcher) {
        this.b = launcher;
    }

    public interface Launcher {
        void b(l5.x_2 token, int stopReason);
    }
}
