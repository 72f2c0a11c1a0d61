package app.dispatch2;

// Stands in for CameraX's CaptureSession: its lock (a) and its release completer (n, set once).
public final class e1_2 {
    public final Object a = new Object();
    public Object n;
}
