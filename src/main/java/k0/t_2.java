package k0;

// Stands in for CameraX's internal SurfaceEdge (a_2 = SurfaceEdge.SettableSurface, p = the
// completer of its surface future).
public final class t_2 {
    private t_2() {
    }

    public static final class a_2 {
        public h2.b_2.a_2<Object> p;
    }
}
