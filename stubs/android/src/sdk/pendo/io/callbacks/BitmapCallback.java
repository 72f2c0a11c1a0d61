// Stands in for sdk.pendo.io.callbacks.BitmapCallback of the Pendo Android SDK (not served).
package sdk.pendo.io.callbacks;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void onBitmapCaptured(Bitmap bitmap);
}
