package a0;

// Stands in for CameraX's AndroidImageReaderProxy (an ImageReaderProxy handed to its own image-available listener).
public final class b_2 implements androidx.camera.core.impl.v0_2 {
}
