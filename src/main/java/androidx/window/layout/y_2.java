package androidx.window.layout;

import androidx.core.util.Consumer;

// Stands in for WindowManager's SidecarWindowBackend; b_2 for its WindowLayoutChangeCallbackWrapper,
// whose callback (c) receives each new layout info.
public final class y_2 {
    private y_2() {
    }

    public static final class b_2 {
        public final Consumer<d0_2> c;

        public b_2(Consumer<d0_2> c) {
            this.c = c;
        }
    }
}
