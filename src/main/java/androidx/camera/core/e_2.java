package androidx.camera.core;

// Stands in for CameraX's MetadataImageReader (an ImageReaderProxy handed to its own image-available listener).
public final class e_2 implements androidx.camera.core.impl.v0_2 {
}
