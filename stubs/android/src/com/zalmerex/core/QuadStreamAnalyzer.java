package com.zalmerex.core;

// Stand-in for the ZalmeRex scanner SDK (not served): the real-time document finder of the
// camera preview. Only its results are seen by the app; detection itself needs a licence.
public final class QuadStreamAnalyzer {

    private QuadStreamAnalyzer() {
    }

    /** How far the finder is: still searching, about to capture, or capturing now. */
    public enum Status {
        SEARCHING,
        ABOUT_TO_TRIGGER,
        TRIGGER
    }

    /** One result of the finder. */
    public static final class Result {
        public final Status status;

        public Result(Status status) {
            this.status = status;
        }
    }
}
