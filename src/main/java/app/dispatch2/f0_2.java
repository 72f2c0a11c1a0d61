package app.dispatch2;

import androidx.camera.core.impl.g0_2;
import java.util.List;

// Stands in for CameraX's Camera2CapturePipeline: f_2 for its TorchTask and a_2 for its
// AePreCaptureTask, each holding the camera control (a). The nested types are the parts of
// Camera2CameraControlImpl (torch control j, focus-metering control h, s =
// submitCaptureRequestsInternal), FocusMeteringControl (d = active, n = template, a = camera
// control) and OverrideAeModeForStillCapture (b = AE precapture started) that the tasks use.
public final class f0_2 {
    private f0_2() {
    }

    public static final class f_2 {
        public final CameraControl a;

        public f_2(CameraControl a) {
            this.a = a;
        }
    }

    public static final class a_2 {
        public final CameraControl a;
        public final OverrideAeMode b;

        public a_2(CameraControl a, OverrideAeMode b) {
            this.a = a;
            this.b = b;
        }
    }

    public abstract static class CameraControl {
        public TorchControl j;
        public FocusMeteringControl h;

        public abstract void s(List<g0_2> captureConfigs);
    }

    public interface TorchControl {
        void a(Object completer, boolean torch);
    }

    public static final class FocusMeteringControl {
        public final CameraControl a;
        public boolean d;
        public int n;

        public FocusMeteringControl(CameraControl a) {
            this.a = a;
        }
    }

    public static final class OverrideAeMode {
        public boolean b;
    }
}
