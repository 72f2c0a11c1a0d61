package e0;

// Stands in for one of CameraX's lazily created executor singletons (camera-core impl.utils.executor);
// callers create it once and cache it in s.
public final class c_2 {
    public static c_2 s;
}
