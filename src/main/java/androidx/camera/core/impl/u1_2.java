package androidx.camera.core.impl;

// Stands in for CameraX's UseCaseAttachState; a_2 for its UseCaseAttachInfo (c = attached, d = active).
public final class u1_2 {
    private u1_2() {
    }

    public static final class a_2 {
        public boolean c;
        public boolean d;
    }
}
