/*
 * Fills a one-button dialog from its title and body strings. Each setter stores its string and
 * sets a dirty bit under the lock. O() then takes and clears all bits at once and updates only the
 * views whose bits are set, and bit 4 from the constructor forces both views on the first pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.adapters.TextViewBindingAdapter;

import viewutil.ViewVisibility;

import io.tortavio.resources.R;

public final class OneButtonDialogBindingImpl extends OneButtonDialogBinding {
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        viewIdToIndex.put(R.id.btn_ok, 3);
    }

    public long dirtyFlags = -1;

    public OneButtonDialogBindingImpl(final m3.b_2 bindingComponent, final View root) {
        this(bindingComponent, root, S(root, 4, viewIdToIndex));
    }

    private OneButtonDialogBindingImpl(final m3.b_2 bindingComponent, final View root, final Object[] views) {
        // Index 3 comes from viewIdToIndex. Indexes 2 and 1 are read as the title and body views.
        super(bindingComponent, root, (AppCompatButton) views[3], (TextView) views[2], (TextView) views[1]);
        ((LinearLayout) views[0]).setTag(null);
        titleView.setTag(null);
        bodyView.setTag(null);

        root.setTag(io.valretec.prodapp.R.id.dataBinding, this);

        synchronized (this) {
            dirtyFlags = 4;
        }
        T();
    }

    // Dirty bits: 1 = body, 2 = title, 4 = initial bind.
    @Override
    public final void O() {
        long dirtyFlags = 0;

        // Copying and zeroing the bits under the lock means that a setter running during this
        // update sets a fresh bit for the next pass, so its change is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String title = this.title;
        String body = this.body;

        boolean titleNull = false;
        // Bit 1 or bit 4 selects the body path, and titleNull is true when body is null.
        if ((dirtyFlags & 5) != 0) {
            titleNull = (body == null);
            if ((dirtyFlags & 5) != 0) {
                dirtyFlags |= (titleNull) ? 16 : 8;
            }
        }

        boolean bodyNull = false;
        if ((dirtyFlags & 6) != 0) {
            bodyNull = (title == null);
            if ((dirtyFlags & 6) != 0) {
                dirtyFlags |= ((bodyNull) ? 64 : 32);
            }
        }

        // A null body is shown as an empty string. For example, after setTitle("Hi") alone the
        // bits are 2, so this path is skipped and only titleView receives "Hi".
        if ((dirtyFlags & 5) != 0) {
            body = titleNull ? "" : body;
        }

        if ((dirtyFlags & 6) != 0) {
            title = bodyNull ? "" : title;
        }

        if ((dirtyFlags & 6) != 0) {
            TextViewBindingAdapter.setText(titleView, title);
        }

        // Before its text is set, bodyView is passed the body-null flag through
        // ViewVisibility.setVisible.
        if ((dirtyFlags & 5) != 0) {
            ViewVisibility.setVisible(bodyView, titleNull);
            TextViewBindingAdapter.setText(bodyView, body);
        }
    }

    @Override
    public final boolean P() {
        synchronized (this) {
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void setTitle(final String Title) {
        this.title = Title;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        x();
        T();
    }

    @Override
    public void setBody(final String Body) {
        this.body = Body;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        x();
        T();
    }
}
