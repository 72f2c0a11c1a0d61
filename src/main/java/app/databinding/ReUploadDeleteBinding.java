/*
 * Binds bt_sheet_docs_reupload. sViewsWithIds gives txtReUpload index 1 and txtDelete index 2, and
 * index 0 is the LinearLayout root. There are no variables, so O() only clears the flags and P()
 * reports whether any are set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.valretec.prodapp.R;

public final class ReUploadDeleteBinding extends DualTextBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.txtReUpload, 1);
        sViewsWithIds.put(R.id.txtDelete, 2);
    }

    public ReUploadDeleteBinding(m3.b_2 bindingComponent, View root) {
        this(bindingComponent, root, m3.d_2.S(root, 3, sViewsWithIds));
    }

    private ReUploadDeleteBinding(m3.b_2 bindingComponent, View root, Object[] bindings) {
        // DualTextBinding takes the delete view first, so element 2 comes before element 1.
        // Swapping them would wire the delete text view to txtReUpload and the re-upload view to
        // txtDelete.
        super(bindingComponent, root, (TextView) bindings[2], (TextView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
