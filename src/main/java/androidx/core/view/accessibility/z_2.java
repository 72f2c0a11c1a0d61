package androidx.core.view.accessibility;

import android.view.View;

// Stands in for AndroidX's AccessibilityViewCommand (a = perform on the view).
public interface z_2 {
    boolean a(View view);
}
