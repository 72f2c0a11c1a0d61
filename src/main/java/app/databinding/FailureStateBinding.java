/*
 * Builds on ReturnDialogBinding for a layout whose sViewsWithIds pairs ic_sad, tv1, tv2 and
 * btn_update with indexes 1 to 4. The constructor forwards its four arguments unchanged. There are
 * no bound variables, so O() only clears mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;

import io.valretec.prodapp.R;

public final class FailureStateBinding extends ReturnDialogBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.ic_sad, 1);
        sViewsWithIds.put(R.id.tv1, 2);
        sViewsWithIds.put(R.id.tv2, 3);
        sViewsWithIds.put(R.id.btn_update, 4);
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
            // Returns true only while a bit is set; the field starts at the long default of 0, and
            // only O() writes it here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public FailureStateBinding(Object bindingComponent, View root, AppCompatButton button, RelativeLayout layout) {
        super(bindingComponent, root, button, layout);
    }
}
