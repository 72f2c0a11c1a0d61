/*
 * Binds a load card to two variables inherited from CardListBinding, title and expanded. Each
 * setter sets a dirty bit, and O() later writes only the parts whose bits are set. The title shows
 * as "Load# " plus the title, or as an empty string when it is null. The expanded value sets the
 * visibility of the card, the title text and the list.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import viewutil.ViewVisibility;
import io.valretec.prodapp.R;

public final class DocumentLoadBinding extends CardListBinding {

    // dirty bits: 0x1 title, 0x2 expanded
    public long mDirtyFlags = -1L;
    public final TextView titleText;
    public final TextView textView2;

    public DocumentLoadBinding(m3.b_2 bindingComponent, View root) {
        this(bindingComponent, root, m3.d_2.S(root, 5, null));
    }

    private DocumentLoadBinding(m3.b_2 bindingComponent, View root, Object[] bindings) {
        // The indexes follow the layout: 0 is the LinearLayout root, 2 the card and 4 the
        // RecyclerView, while 1 and 3 are the two TextViews stored here.
        super(bindingComponent, root, (CardView) bindings[2], (LinearLayout) bindings[0], (RecyclerView) bindings[4]);
        this.cardRoot.setTag(null);
        this.llContent.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.textView2 = (TextView) bindings[3];
        this.textView2.setTag(null);
        this.rcvList.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 0x4 is in both of O()'s masks (0x5 for text, 0x6 for visibility). So the first
            // O() applies title and expanded together, even before either setter runs.
            mDirtyFlags = 4L;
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
        String title = this.title;
        Boolean expanded = this.expanded;
        long titleDirty = dirtyFlags & 0x5L;
        boolean expandedValue = false;
        boolean titleIsNull;
        if (titleDirty != 0L) {
            titleIsNull = title == null;
            if (titleDirty != 0L) {
                if (titleIsNull) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
        } else {
            titleIsNull = false;
        }
        long expandedDirty = dirtyFlags & 0x6L;
        boolean collapsed;
        if (expandedDirty != 0L) {
            expandedValue = m3.d_2.U(expanded);
            collapsed = m3.d_2.U(!expandedValue);
        } else {
            collapsed = false;
        }
        String titleAndTitleText = null;
        // Bit 0x8 was set above only for a non-null title. For example, title "17" gives "Load#
        // 17", while a null title yields "" on the next line instead of "Load# null".
        String loadNumberText = (dirtyFlags & 0x8L) != 0L ? "Load# " + title : null;
        long textDirty = dirtyFlags & 0x5L;
        if (textDirty != 0L) {
            titleAndTitleText = titleIsNull ? "" : loadNumberText;
        }
        if (expandedDirty != 0L) {
            // The card and the list take expandedValue, while titleText takes collapsed, which is
            // computed from !expandedValue, so titleText is driven by the opposite value.
            ViewVisibility.setVisible(this.cardRoot, expandedValue);
            ViewVisibility.setVisible(this.titleText, collapsed);
            ViewVisibility.setVisible(this.rcvList, expandedValue);
        }
        if (textDirty != 0L) {
            TextViewBindingAdapter.setText(this.textView2, titleAndTitleText);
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
    public final void setExpanded(Boolean expanded) {
        this.expanded = expanded;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        x();
        T();
    }

    @Override
    public final void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        x();
        T();
    }
}
