package e0;

// Stands in for one of CameraX's lazily created executor singletons (camera-core impl.utils.executor);
// callers create it once and cache it in f.
public final class a_2 {
    public static a_2 f;
}
