package com.google.android.gms.internal.vision;

import android.content.Context;

// Stands in for Mobile Vision's text recognizer native handle (play-services-vision internal).
public class n_2 extends k5_2<d_2> {
    public n_2(Context context, m_2 options) {
    }

    /**
     * The native text recognizer is loaded from Play services' vision module, which this build
     * does not ship (play-services-vision is not a dependency), so none is ever available.
     */
    @Override
    public d_2 b() {
        return null;
    }
}
