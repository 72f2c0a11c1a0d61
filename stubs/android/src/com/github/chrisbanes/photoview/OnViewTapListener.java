package com.github.chrisbanes.photoview;

import android.view.View;

// Stand-in for the PhotoView library (not served): hears a single tap on the view.
public interface OnViewTapListener {
    void onViewTap(View view, float x, float y);
}
