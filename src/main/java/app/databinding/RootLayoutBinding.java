/*
 * Binds a layout whose only indexed view is its ConstraintLayout root, with one element, no id map
 * and no variables. The constructor clears that view's tag, registers this binding on the root
 * under R.id.dataBinding, and sets bit 0x1, which O() clears and P() reports.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import io.valretec.prodapp.R;

public final class RootLayoutBinding extends NoActivityBinding {

    public long mDirtyFlags = -1L;

    public RootLayoutBinding(m3.b_2 bindingComponent, View root) {
        this(bindingComponent, root, m3.d_2.S(root, 1, null));
    }

    private RootLayoutBinding(m3.b_2 bindingComponent, View root, Object[] bindings) {
        super(root, 0, bindingComponent);
        ((ConstraintLayout) bindings[0]).setTag(null);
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
