/*
 * Binds the activity_edit layout to five variables. Each setter stores its value, ORs in its own
 * dirty bit and calls x and T. O takes and clears the bits under the lock, then refreshes only the
 * views whose bits were set; P reports whether bits are pending. The constructor fills twelve view
 * slots from VIEW_INDEX_MAP and starts with bit 32, so the first O sets both the page text and the
 * filter visibility.
 */
package app.ui.camera;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.viewpager2.widget.ViewPager2;

import bindings.EditActivityBinding;
import io.valretec.prodapp.R;

/**
 * Binding of activity_edit. Dirty bits 1 to 16 mark page, showActionMenu, hideFilters,
 * currentPage and selectedPage; bit 32 asks for the first full bind.
 */
public final class ActivityEditBinding extends EditActivityBinding {
    /**
     * Slots 1 to 12 must follow the order of EditActivityBinding's constructor parameters, because
     * the constructor casts each slot to the type in that position; root is slot 0, so there are
     * thirteen entries.
     */
    public static final SparseIntArray VIEW_INDEX_MAP = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        VIEW_INDEX_MAP.put(R.id.page_view, 1);
        VIEW_INDEX_MAP.put(R.id.tv_page, 2);
        VIEW_INDEX_MAP.put(R.id.layout_filters, 3);
        VIEW_INDEX_MAP.put(R.id.none, 4);
        VIEW_INDEX_MAP.put(R.id.black, 5);
        VIEW_INDEX_MAP.put(R.id.color, 6);
        VIEW_INDEX_MAP.put(R.id.photo, 7);
        VIEW_INDEX_MAP.put(R.id.save_action, 8);
        VIEW_INDEX_MAP.put(R.id.continue_action, 9);
        VIEW_INDEX_MAP.put(R.id.delete_action, 10);
        VIEW_INDEX_MAP.put(R.id.crop_action, 11);
        VIEW_INDEX_MAP.put(R.id.rotate_action, 12);
    }

    public ActivityEditBinding(m3.b_2 bindingComponent, View root) {
        this(bindingComponent, root, m3.d_2.S(root, 13, VIEW_INDEX_MAP));
    }

    private ActivityEditBinding(m3.b_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ViewPager2) bindings[1], (AppCompatTextView) bindings[2], (View) bindings[3],
                (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[6],
                (AppCompatTextView) bindings[7], (AppCompatImageButton) bindings[8], (AppCompatImageButton) bindings[9],
                (AppCompatImageButton) bindings[10], (AppCompatImageButton) bindings[11],
                (AppCompatImageButton) bindings[12]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            mDirtyFlags = 32L;
        }
        T();
    }

    @Override
    public void setPage(Integer page) {
        mPage = page;
        markDirty(1L);
    }

    @Override
    public void setShowActionMenu(Boolean showActionMenu) {
        mShowActionMenu = showActionMenu;
        markDirty(2L);
    }

    @Override
    public void setHideFilters(Boolean hideFilters) {
        mHideFilters = hideFilters;
        markDirty(4L);
    }

    @Override
    public void setCurrentPage(Integer currentPage) {
        mCurrentPage = currentPage;
        markDirty(8L);
    }

    @Override
    public void setSelectedPage(Integer selectedPage) {
        mSelectedPage = selectedPage;
        markDirty(16L);
    }

    /**
     * Bits accumulate with OR, so several setters called before one O are handled together:
     * setPage then setHideFilters leaves 5.
     */
    private void markDirty(long bit) {
        synchronized (this) {
            mDirtyFlags |= bit;
        }
        x();
        T();
    }

    @Override
    public final void O() {
        long flags;
        synchronized (this) {
            // Reading and clearing in one synchronized block means a bit a setter sets after this
            // point is kept for the next O rather than lost.
            flags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Bit 32 is included so the first pass writes the text even if setPage never ran.
        if ((flags & (1L | 32L)) != 0L) {
            // A null page number shows no text.
            TextViewBindingAdapter.setText(tvPage, mPage == null ? "" : String.valueOf(mPage));
        }
        if ((flags & (2L | 4L | 32L)) != 0L) {
            // Both values are Boolean and may be null, and null counts as false. With
            // showActionMenu true and hideFilters null the filters show; with hideFilters true
            // they are hidden whatever the menu says.
            boolean showFilters = Boolean.TRUE.equals(mShowActionMenu) && !Boolean.TRUE.equals(mHideFilters);
            layoutFilters.setVisibility(showFilters ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public final boolean P() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }
}
