// Stands in for sdk.pendo.io.screenshot.ScreenshotWriter of the Pendo Android SDK (not served): the
// SDK sends a captured screen to its analytics service; with no such service here, the capture is
// dropped.
package sdk.pendo.io.screenshot;

import android.graphics.Bitmap;

import org.json.JSONArray;

public final class ScreenshotWriter {
    private ScreenshotWriter() {
    }

    public static void save(JSONArray viewTree, Bitmap bitmap) {
    }
}
