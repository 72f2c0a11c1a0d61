package a0;

import android.view.Surface;

// Stands in for CameraX's SurfaceRequest.Result (AutoValue): a result code and the surface it concerns.
public final class i_2 {
    public final int a;
    public final Surface b;

    public i_2(int a, Surface b) {
        this.a = a;
        this.b = b;
    }
}
