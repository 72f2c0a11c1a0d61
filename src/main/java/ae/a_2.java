package ae;

import android.content.Context;

// Stands in for Hilt's ApplicationContextModule: holds the application context (a).
public final class a_2 {
    public final Context a;

    public a_2(Context a) {
        this.a = a;
    }
}
