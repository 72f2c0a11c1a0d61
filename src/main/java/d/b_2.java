package d;

import androidx.activity.result.ActivityResultCallback;

// Stands in for AndroidX activity's ActivityResultCallback; c receives the result.
public interface b_2<O> extends ActivityResultCallback<O> {
    void c(O result);

    @Override
    default void onActivityResult(O result) {
        c(result);
    }
}
