package androidx.camera.core.impl;

import hk.u0_2;

// Stands in for an R8-merged one-field holder. As a view-binding holder, a is the root view; as the
// view models' session store, a is the session object and d() its connection-state flow
// (true while the device is online), which reloads and "no connection" views follow.
public final class h1_2 {
    public final Object a;

    public h1_2(Object a) {
        this.a = a;
    }

    public u0_2<Boolean> d() {
        return ((ConnectionSource) a).connectionState();
    }

    // What the session object given to the store provides: its connection-state flow.
    public interface ConnectionSource {
        u0_2<Boolean> connectionState();
    }
}
