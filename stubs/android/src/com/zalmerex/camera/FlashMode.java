package com.zalmerex.camera;

// Stand-in for the ZalmeRex scanner SDK (not served): the camera flash settings.
public enum FlashMode {
    AUTO,
    ON,
    OFF
}
