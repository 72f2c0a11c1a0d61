package app.compat;

import android.os.Bundle;
import androidx.core.os.BundleKt;
import kotlin.Pair;

// Stands in for AndroidX core-ktx's bundleOf (a).
public final class e_2 {
    private e_2() {
    }

    @SafeVarargs
    public static Bundle a(Pair<String, Object>... pairs) {
        return BundleKt.bundleOf(pairs);
    }
}
