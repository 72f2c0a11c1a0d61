package com.zalmerex.core;

// Stand-in for the ZalmeRex scanner SDK (not served): the SDK's licence error. This replacement
// accepts no licence key, so setLicenseKey and every operation that needs a licence throw it.
public class LicenseException extends Exception {
    public LicenseException(String message) {
        super(message);
    }
}
