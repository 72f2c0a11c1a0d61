package com.zalmerex.core;

// Stand-in for the ZalmeRex scanner SDK (not served): the quarter turns an image or a quadrangle
// can be rotated by.
public enum RotationAngle {
    ROTATION_0(0),
    ROTATION_90_CW(90),
    ROTATION_180(180),
    ROTATION_90_CCW(270);

    /** Clockwise degrees. */
    public final int degrees;

    RotationAngle(int degrees) {
        this.degrees = degrees;
    }
}
