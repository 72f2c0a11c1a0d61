package androidx.camera.core;

// Stands in for a CameraX ImageProxy implementation (a forwarding image proxy) delivered to
// OnImageCapturedCallback.onCaptureSuccess.
public class d_2 extends ForwardingImageProxy {
    public d_2(ImageProxy image) {
        super(image);
    }
}
