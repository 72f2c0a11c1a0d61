/*
 * Binds bottom_sheet_submit_document. sViewsWithIds gives btnSubmit index 1; the constructor
 * passes that element as SingleTextViewBinding's textView and clears the tag of the LinearLayout
 * at index 0. There are no variables, so O() only clears the flags and P() reports whether any are
 * set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.valretec.prodapp.R;

public final class SubmitBinding extends SingleTextViewBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.btnSubmit, 1);
    }

    public SubmitBinding(m3.b_2 bindingComponent, View root) {
        this(bindingComponent, root, m3.d_2.S(root, 2, sViewsWithIds));
    }

    private SubmitBinding(m3.b_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 0x1 keeps P() true until the first O().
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
