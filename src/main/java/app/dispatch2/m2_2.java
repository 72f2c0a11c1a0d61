package app.dispatch2;

// Stands in for CameraX camera2's synchronized capture session callback holder: w hands a session to the holder.
public abstract class m2_2 {
    public static void w(m2_2 target, j2_2 session) {
        target.w(session);
    }

    public abstract void w(j2_2 session);
}
