package com.github.chrisbanes.photoview;

// Stand-in for the PhotoView library (not served): hears the image's zoom change. This
// replacement reports the image's current zoom (1 = unzoomed) and the pinch's focus point.
public interface OnScaleChangedListener {
    void onScaleChange(float scaleFactor, float focusX, float focusY);
}
