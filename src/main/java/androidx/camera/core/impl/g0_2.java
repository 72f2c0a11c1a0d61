package androidx.camera.core.impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// Stands in for CameraX's CaptureConfig; a_2 for CaptureConfig.Builder (c = template type,
// f = use repeating surface, c(..) = addImplementationOptions, b(..) = addCameraCaptureCallback,
// d() = build).
public final class g0_2 {
    public final int templateType;
    public final boolean useRepeatingSurface;
    public final List<Object> implementationOptions;
    public final List<l_2> cameraCaptureCallbacks;

    g0_2(int templateType, boolean useRepeatingSurface, List<Object> implementationOptions,
            List<l_2> cameraCaptureCallbacks) {
        this.templateType = templateType;
        this.useRepeatingSurface = useRepeatingSurface;
        this.implementationOptions = implementationOptions;
        this.cameraCaptureCallbacks = cameraCaptureCallbacks;
    }

    public static final class a_2 {
        public int c = -1;
        public boolean f;
        private final List<Object> options = new ArrayList<>();
        private final List<l_2> callbacks = new ArrayList<>();

        public void c(Object implementationOptions) {
            options.add(implementationOptions);
        }

        public void b(l_2 callback) {
            if (!callbacks.contains(callback)) {
                callbacks.add(callback);
            }
        }

        public g0_2 d() {
            return new g0_2(c, f, Collections.unmodifiableList(new ArrayList<>(options)),
                    Collections.unmodifiableList(new ArrayList<>(callbacks)));
        }
    }
}
