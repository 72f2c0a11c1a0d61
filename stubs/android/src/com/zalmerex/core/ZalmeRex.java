package com.zalmerex.core;

import android.content.Context;

import java.util.logging.Logger;

// Stand-in for the ZalmeRex scanner SDK (not served): its entry point. This replacement holds no
// licence key and accepts none: setLicenseKey refuses every key with LicenseException, and every
// operation the SDK needs a licence for (rotating, cropping, filtering, detecting, the scanning
// camera, PDF output) refuses the same way through checkLicense.
public final class ZalmeRex {

    private static final Logger LOGGER = Logger.getLogger("ZalmeRex");

    private ZalmeRex() {
    }

    /**
     * Sets the SDK's licence key. No key is valid for this replacement, so the call always fails.
     */
    public static void setLicenseKey(Context context, String licenseKey, boolean enableLogging)
            throws LicenseException {
        throw new LicenseException("The licence key is invalid");
    }

    /**
     * Rotates the image at inputPath by angle into outputPath. Needs a licence.
     */
    public static void rotateImage(String inputPath, String outputPath, RotationAngle angle)
            throws LicenseException, ProcessingException {
        checkLicense();
    }

    /** The SDK's logger. */
    public static Logger getLogger() {
        return LOGGER;
    }

    /**
     * The SDK's own gate before any licensed operation. No licence key is ever accepted, so it
     * always refuses.
     */
    public static void checkLicense() throws LicenseException {
        throw new LicenseException("No valid licence key has been set");
    }
}
