package androidx.fragment.app;

import android.view.View;
import java.util.ArrayList;

// Stands in for the fragment library's FragmentTransition.setViewVisibility (c).
public final class e0_2 {
    private e0_2() {
    }

    public static void c(int visibility, ArrayList<?> views) {
        if (views == null) {
            return;
        }
        for (int i = views.size() - 1; i >= 0; i--) {
            ((View) views.get(i)).setVisibility(visibility);
        }
    }
}
