package d0;

import android.content.Context;

import androidx.camera.core.impl.utils.ContextUtil;

// Stands in for CameraX's ContextUtil: a gives the application context of a context.
public final class d_2 {
    private d_2() {
    }

    public static Context a(Context context) {
        return ContextUtil.getApplicationContext(context);
    }
}
