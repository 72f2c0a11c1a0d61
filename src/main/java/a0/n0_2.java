package a0;

import androidx.camera.core.ImageCaptureException;

// Stands in for CameraX's ImageCaptureException.
public class n0_2 extends ImageCaptureException {
    public n0_2(int imageCaptureError, String message, Throwable cause) {
        super(imageCaptureError, message, cause);
    }
}
