package com.google.android.material.search;

import android.animation.AnimatorListenerAdapter;

// Stands in for Material's listener on a search view show animation; it belongs to the helper that built the animation.
public class a_2 extends AnimatorListenerAdapter {
    public final e_2 helper;

    public a_2(e_2 helper) {
        this.helper = helper;
    }
}
