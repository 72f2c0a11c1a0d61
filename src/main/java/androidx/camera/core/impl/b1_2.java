package androidx.camera.core.impl;

// Stands in for CameraX's MutableOptionsBundle (P = create, S = insertOption); hands on to it.
public final class b1_2 {
    final MutableOptionsBundle bundle = MutableOptionsBundle.create();

    private b1_2() {
    }

    public static b1_2 P() {
        return new b1_2();
    }

    @SuppressWarnings("unchecked")
    public void S(Object option, Object value) {
        bundle.insertOption((Config.Option<Object>) option, value);
    }
}
