/*
 * Binds a layout with one btn_ok button. sViewsWithIds gives btn_ok index 1; the constructor
 * passes that element to SingleButtonBinding and clears the tag on the RelativeLayout at index 0.
 * No variables are bound, so O() only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;

import io.valretec.prodapp.R;

public final class OkButtonBinding extends SingleButtonBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.btn_ok, 1);
    }

    public OkButtonBinding(m3.b_2 bindingComponent, View root) {
        this(bindingComponent, root, m3.d_2.S(root, 2, sViewsWithIds));
    }

    private OkButtonBinding(m3.b_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatButton) bindings[1]);
        ((RelativeLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 0x1 makes P() return true until the first O() runs.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
