package androidx.camera.core;

import androidx.camera.core.impl.ImageReaderProxy;

// Stands in for CameraX's SafeCloseImageReaderProxy; b() is safeClose().
public class f_2 extends SafeCloseImageReaderProxy {
    public f_2(ImageReaderProxy imageReaderProxy) {
        super(imageReaderProxy);
    }

    public void b() {
        safeClose();
    }
}
