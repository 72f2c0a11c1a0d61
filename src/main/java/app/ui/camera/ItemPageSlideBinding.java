/*
 * Binds the item_page_slide layout, whose single PhotoView shows one page. inflate returns the
 * binding DataBindingUtil creates for that layout. The constructor keeps the view, tags the root
 * with this binding and starts dirty before calling T.
 */
package app.ui.camera;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.github.chrisbanes.photoview.PhotoView;

import io.valretec.prodapp.R;

/**
 * Binding of item_page_slide: one zoomable page image in the edit screen's pager. It has no
 * variables.
 */
public final class ItemPageSlideBinding extends m3.d_2 {
    /**
     * Only iv_page has a slot (1), so the array built from this map has two entries, with the root
     * FrameLayout at 0.
     */
    public static final SparseIntArray VIEW_INDEX_MAP = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final PhotoView ivPage;

    static {
        VIEW_INDEX_MAP.put(R.id.iv_page, 1);
    }

    public ItemPageSlideBinding(m3.b_2 bindingComponent, View root) {
        this(bindingComponent, root, m3.d_2.S(root, 2, VIEW_INDEX_MAP));
    }

    private ItemPageSlideBinding(m3.b_2 bindingComponent, View root, Object[] bindings) {
        super(root, 0, bindingComponent);
        ((FrameLayout) bindings[0]).setTag(null);
        this.ivPage = (PhotoView) bindings[1];
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        T();
    }

    /**
     * attachToParent is passed straight through; with false the returned root is not added to
     * parent.
     */
    public static ItemPageSlideBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_page_slide, parent, attachToParent);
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
            return mDirtyFlags != 0L;
        }
    }
}
