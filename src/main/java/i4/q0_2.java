package i4;

import android.view.View;

import androidx.viewbinding.ViewBindings;

// Stands in for androidx.viewbinding.ViewBindings (f = findChildViewById, id first).
public final class q0_2 {
    private q0_2() {
    }

    public static View f(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
