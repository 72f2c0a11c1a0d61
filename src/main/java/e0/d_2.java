package e0;

// Stands in for one of CameraX's lazily created executor singletons (camera-core impl.utils.executor);
// callers create it once and cache it in s.
public final class d_2 {
    public static d_2 s;
}
