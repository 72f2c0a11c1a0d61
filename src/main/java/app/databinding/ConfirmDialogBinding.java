/*
 * Binds the yes/no confirm dialog layout. sViewsWithIds pairs btn_no with index 1 and btn_yes with
 * index 2, the indexes the constructor reads them from, and index 0 is read as the RelativeLayout
 * root. There are no bound variables, so O() only clears the dirty flags and P() reports whether
 * any are set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;

import io.valretec.prodapp.R;

public final class ConfirmDialogBinding extends BaseDialogBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.btn_no, 1);
        sViewsWithIds.put(R.id.btn_yes, 2);
    }

    public ConfirmDialogBinding(m3.b_2 bindingComponent, View root) {
        this(bindingComponent, root, m3.d_2.S(root, 3, sViewsWithIds));
    }

    private ConfirmDialogBinding(m3.b_2 bindingComponent, View root, Object[] bindings) {
        super(root, 0, bindingComponent);
        final AppCompatButton btnNo = (AppCompatButton) bindings[1];
        final AppCompatButton btnYes = (AppCompatButton) bindings[2];
        ((RelativeLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // The single bit 0x1 makes P() return true until the first O() clears it.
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
