package app.callbacks;

import androidx.camera.core.Logger;

// Stands in for CameraX's Logger (a = debug level).
public final class u0_2 {
    private u0_2() {
    }

    public static void a(String tag, String message) {
        Logger.d(tag, message);
    }
}
