package e0;

// Stands in for CameraX's MainThreadExecutor (camera-core impl.utils.executor); a caches the main-thread executor.
public final class e_2 {
    public static b_2 a;
}
