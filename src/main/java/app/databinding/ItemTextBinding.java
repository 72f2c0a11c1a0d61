/*
 * Binds a nullable String straight to a layout whose root is the TextView, writing it when O()
 * runs and showing "" for null. setValue stores the value and sets bit 0x1. O() reads and clears
 * the bits under the lock and updates the text only when bit 0x1 or 0x2 is set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

import io.valretec.prodapp.R;

public final class ItemTextBinding extends TextValueBinding {

    public long mDirtyFlags = -1L;
    public final TextView label;

    public ItemTextBinding(m3.b_2 bindingComponent, View root) {
        this(bindingComponent, root, m3.d_2.S(root, 1, null));
    }

    private ItemTextBinding(m3.b_2 bindingComponent, View root, Object[] bindings) {
        super(root, 0, bindingComponent);
        this.label = (TextView) bindings[0];
        this.label.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 0x2 is part of O()'s 0x3 mask but is set by no setter, so it forces the first
            // O() to write the label.
            mDirtyFlags = 2L;
        }
        T();
    }

    @Override
    public final void O() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String value = this.value;
        long valueDirty = dirtyFlags & 0x3L;
        boolean valueIsNull = false;
        if (valueDirty != 0L) {
            if (value == null) {
                valueIsNull = true;
            }
            if (valueDirty != 0L) {
                dirtyFlags |= valueIsNull ? 0x8L : 0x4L;
            }
        }
        long textDirty = dirtyFlags & 0x3L;
        if (textDirty != 0L) {
            if (valueIsNull) {
                value = "";
            }
        } else {
            // With neither bit set, the text is left alone. For example, flags 0x1 with a null
            // value make textDirty 1, and the text is set to "".
            value = null;
        }
        if (textDirty != 0L) {
            TextViewBindingAdapter.setText(this.label, value);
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

    @Override
    public final void setValue(String value) {
        this.value = value;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        x();
        T();
    }
}
