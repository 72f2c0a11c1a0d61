package a0;

import androidx.camera.core.Logger;

// Stands in for CameraX's Logger (b = error level).
public final class u0_2 {
    private u0_2() {
    }

    public static void b(String tag, String message) {
        Logger.e(tag, message);
    }
}
