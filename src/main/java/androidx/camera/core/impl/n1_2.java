package androidx.camera.core.impl;

// Stands in for CameraX's SessionProcessorSurface, a DeferrableSurface used by a session processor.
public class n1_2 extends j0_2 {
}
