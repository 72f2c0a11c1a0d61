package com.google.android.gms.internal.vision;

import android.graphics.Rect;

// Stands in for Mobile Vision's recognition options (play-services-vision internal); f is the crop rectangle.
public class j_2 {
    public final Rect f;

    public j_2(Rect crop) {
        this.f = crop;
    }
}
