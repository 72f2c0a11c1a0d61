/*
 * Binds a nullable String to the label inside a card and writes it to that TextView when O() runs,
 * showing an empty string for null. The element at index 0 is the CardView and index 1 is the
 * label. setValue sets a dirty bit under the object's lock, and O() reads and clears the bits, so
 * the label is rewritten only when a bit is set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.adapters.TextViewBindingAdapter;

import io.valretec.prodapp.R;

public final class CardLabelBinding extends StringLabelBinding {

    public long mDirtyFlags = -1L;
    public final TextView label;

    public CardLabelBinding(m3.b_2 bindingComponent, View root) {
        this(bindingComponent, root, m3.d_2.S(root, 2, null));
    }

    private CardLabelBinding(m3.b_2 bindingComponent, View root, Object[] bindings) {
        super(root, 0, bindingComponent);
        ((CardView) bindings[0]).setTag(null);
        this.label = (TextView) bindings[1];
        this.label.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 0x2 is inside O()'s 0x3 mask, but no setter sets it. So the first O() writes the
            // label even if setValue was never called, and the label then shows "".
            mDirtyFlags = 2L;
        }
        T();
    }

    @Override
    public final void O() {
        long dirtyFlags;
        // Reading and clearing the flags under one lock keeps a bit set by a concurrent setValue
        // from being dropped between the read and the reset.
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
