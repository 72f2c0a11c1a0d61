// Stands in for sdk.pendo.io.screenshot.ScreenshotWriter of the Pendo Android SDK (not served): a
// captured screen (its view tree and PNG bytes) is recorded as an event of the in-memory session;
// nothing is sent.
package sdk.pendo.io.screenshot;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sdk.pendo.io.PendoInternal;
import sdk.pendo.io.logging.PendoLogger;

public final class ScreenshotWriter {
    private ScreenshotWriter() {
    }

    public static void save(JSONArray viewTree, Bitmap bitmap) {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        try {
            JSONObject event = new JSONObject();
            event.put("type", "screenCapture");
            event.put("time", System.currentTimeMillis());
            event.put("viewTree", viewTree == null ? new JSONArray() : viewTree);
            event.put("width", bitmap.getWidth());
            event.put("height", bitmap.getHeight());
            event.put("screenshot", Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP));
            PendoInternal.getInstance().addEvent(event);
        } catch (JSONException e) {
            PendoLogger.e(e, "Screenshot not recorded");
        }
    }
}
