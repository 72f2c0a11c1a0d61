package com.zalmerex.core;

// Stand-in for the ZalmeRex scanner SDK (not served): the SDK's image processing error.
public class ProcessingException extends Exception {
    public ProcessingException(String message) {
        super(message);
    }
}
