package k0;

// Stands in for CameraX's internal SurfaceOutputImpl; z0 holds the completer of its close future.
public final class u_2 {
    public h2.b_2.a_2<Object> z0;
}
