/*
 * Concrete empty state binding built from views passed in directly rather than from a mapped
 * array. It has no bindable variables, so executeBindings only clears the pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;

import io.valretec.prodapp.R;

public final class EmptyStateBindingImpl extends EmptyStateBinding {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Unlike the mapped bindings, this starts at 0 and the constructor never sets it, so
     * hasPendingBindings is false until something sets a bit.
     */
    public long dirtyFlags;

    static {
        VIEW_IDS.put(R.id.ic_sad, 1);
        VIEW_IDS.put(R.id.tv1, 2);
        VIEW_IDS.put(R.id.tv2, 3);
        VIEW_IDS.put(R.id.btn_turn, 4);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    public EmptyStateBindingImpl(Object obj, View view, AppCompatButton appCompatButton, RelativeLayout relativeLayout) {
        super(obj, view, appCompatButton, relativeLayout);
    }
}
