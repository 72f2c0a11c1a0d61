// Stands in for sdk.pendo.io.PendoInternal of the Pendo Android SDK (not served): the in-memory
// state behind Pendo. A session starts when a capture is prepared and ends with endSession();
// nothing is sent.
package sdk.pendo.io;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.UUID;

import sdk.pendo.io.callbacks.BitmapCallback;

public final class PendoInternal {
    private static final PendoInternal INSTANCE = new PendoInternal();

    private String sessionId;

    private PendoInternal() {
    }

    public static PendoInternal getInstance() {
        return INSTANCE;
    }

    /** Starts a session when none is running, so what is captured next belongs to one. */
    public synchronized void prepare() {
        if (sessionId == null) {
            sessionId = UUID.randomUUID().toString();
        }
    }

    /**
     * Draws the activity's window into a bitmap on the main thread and hands it to callback.
     */
    public void onScreenCaptured(Activity activity, BitmapCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            View root = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(
                    Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            callback.onBitmapCaptured(bitmap);
        });
    }

    public synchronized void endSession() {
        sessionId = null;
    }
}
