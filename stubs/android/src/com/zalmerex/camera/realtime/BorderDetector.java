package com.zalmerex.camera.realtime;

import com.zalmerex.core.QuadStreamAnalyzer;

// Stand-in for the ZalmeRex scanner SDK (not served): the real-time border detection of the
// camera, seen by the app only through its listener.
public interface BorderDetector {

    interface BorderDetectorListener {
        void onBorderDetectionFailure(Exception exception);

        void onBorderDetectionResult(QuadStreamAnalyzer.Result result);
    }
}
