package c;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

// Stands in for AndroidX activity's OnContextAvailableListener; a receives the context once it is available.
public interface b_2 extends OnContextAvailableListener {
    void a(Context context);

    @Override
    default void onContextAvailable(Context context) {
        a(context);
    }
}
