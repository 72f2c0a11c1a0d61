package com.zalmerex.camera;

import com.zalmerex.core.RotationAngle;

// Stand-in for the ZalmeRex scanner SDK (not served): receives the JPEG bytes of a capture and the
// turn that makes them upright, or the error that stopped the capture.
public interface ImageCaptureCallback {
    void onImageCaptured(byte[] imageData, RotationAngle rotation);

    void onError(Exception e);
}
