/*
 * Fills a two-button dialog from title and body strings with a dirty-bit scheme in which bit 1
 * marks the title and bit 2 the body. Each setter records its string and sets its bit under the
 * lock, and the constructor sets bit 4 so the first O() pass writes both views. P() reports
 * whether any bits are pending.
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

public final class TwoButtonDialogBindingImpl extends TwoButtonDialogBinding {
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        viewIdToIndex.put(R.id.btn_cancel, 3);
        viewIdToIndex.put(R.id.btn_confirm, 4);
    }

    public long dirtyFlags = -1;

    public TwoButtonDialogBindingImpl(final m3.b_2 bindingComponent, final View root) {
        this(bindingComponent, root, S(root, 5, viewIdToIndex));
    }

    private TwoButtonDialogBindingImpl(final m3.b_2 bindingComponent, final View root, final Object[] views) {
        // The array indexes are 1 for body, 2 for title, 3 for cancel and 4 for confirm. Only the
        // two buttons have entries in viewIdToIndex.
        super(bindingComponent, root, (AppCompatButton) views[3], (AppCompatButton) views[4], (TextView) views[2], (TextView) views[1]);
        ((LinearLayout) views[0]).setTag(null);
        titleView.setTag(null);
        bodyView.setTag(null);

        root.setTag(io.valretec.prodapp.R.id.dataBinding, this);

        synchronized (this) {
            dirtyFlags = 4;
        }
        T();
    }

    // Dirty bits: 1 = title, 2 = body, 4 = initial bind.
    @Override
    public final void O() {
        long dirtyFlags = 0;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String title = this.title;
        String body = this.body;

        boolean titleNull = false;

        // Bit 1, or the initial bit 4, selects the title path.
        if ((dirtyFlags & 5) != 0) {
            titleNull = (title == null);
            if ((dirtyFlags & 5) != 0) {
                dirtyFlags |= (titleNull) ? 64 : 32;
            }
        }

        boolean bodyNullInt = false;

        // Bit 2 or bit 4 selects the body path, and bodyNullInt is true when body is null.
        if ((dirtyFlags & 6) != 0) {
            bodyNullInt = (body == null);
            if ((dirtyFlags & 6) != 0) {
                dirtyFlags |= (bodyNullInt) ? 16 : 8;
            }
        }

        // Null strings become empty text. For example, setBody(null) alone leaves the bits at 2,
        // so body becomes "" and the body view is updated while titleView stays as it was.
        if ((dirtyFlags & 6) != 0) {
            body = bodyNullInt ? "" : body;
        }
        if ((dirtyFlags & 5) != 0) {
            title = titleNull ? "" : title;
        }

        if ((dirtyFlags & 5) != 0) {
            TextViewBindingAdapter.setText(titleView, title);
        }
        if ((dirtyFlags & 6) != 0) {
            // Before its text is set, the body view is passed the body-null flag through
            // ViewVisibility.setVisible.
            ViewVisibility.setVisible(bodyView, bodyNullInt);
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
            dirtyFlags |= 1;
        }
        x();
        T();
    }

    @Override
    public void setBody(final String Body) {
        this.body = Body;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        x();
        T();
    }
}
