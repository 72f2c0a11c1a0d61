/*
 * Binds the activity_crop layout. The constructor gets the four views through VIEW_INDEX_MAP,
 * passes them to CropActivityBinding, tags the root with this binding and marks it dirty before
 * calling T. O clears the dirty flags, and P reports whether any are still set.
 */
package app.ui.camera;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalmerex.ui.BorderDetectionImageView;
import com.zalmerex.ui.MagnifierView;

import io.valretec.prodapp.R;

/**
 * Binding of activity_crop. Slot 0 is the root; the other views come from their ids.
 */
public final class ActivityCropBinding extends CropActivityBinding {
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 holds the root, so the array S
     * builds has five entries.
     */
    public static final SparseIntArray VIEW_INDEX_MAP = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        VIEW_INDEX_MAP.put(R.id.prev_image, 1);
        VIEW_INDEX_MAP.put(R.id.prev_image_magnifier, 2);
        VIEW_INDEX_MAP.put(R.id.restart, 3);
        VIEW_INDEX_MAP.put(R.id.continue_action, 4);
    }

    public ActivityCropBinding(m3.b_2 bindingComponent, View root) {
        this(bindingComponent, root, m3.d_2.S(root, 5, VIEW_INDEX_MAP));
    }

    private ActivityCropBinding(m3.b_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (BorderDetectionImageView) bindings[1], (MagnifierView) bindings[2],
                (AppCompatButton) bindings[3], (AppCompatButton) bindings[4]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The flag is written under the binding's own lock, the same one O and P take.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        T();
    }

    @Override
    public final void O() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean P() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }
}
