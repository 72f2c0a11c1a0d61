/*
 * Binding for a layout whose only mapped view is the document type list, under a LinearLayout
 * root. The constructor maps a two-slot array, passes slot 1 to RecyclerBinding as the list, tags
 * the root view and requests one rebind. executeBindings only clears the pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import binding.BindingComponent;
import binding.DataBindingUtil;

import io.valretec.prodapp.R;

public final class DocumentTypesBindingImpl extends RecyclerBinding {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        VIEW_IDS.put(R.id.rcv_document_types, 1);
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

    public DocumentTypesBindingImpl(BindingComponent bindingComponent, View view) {
        this(bindingComponent, view, DataBindingUtil.mapBindings(view, 2, VIEW_IDS));
    }

    private DocumentTypesBindingImpl(BindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, (RecyclerView) objArr[1]);
        ((LinearLayout) objArr[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Setting 1 makes hasPendingBindings true until that first pass runs.
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
