/*
 * Concrete document list binding with no bindable variables. The constructor takes its views from
 * an eight-slot array built by mapBindings, tags the root view with this binding and requests one
 * rebind; executeBindings then only clears the pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import binding.BindingComponent;
import binding.DataBindingUtil;

import io.valretec.prodapp.R;

public final class DocumentListBindingImpl extends DocumentListBinding {
    /**
     * Layout ids for slots 1 to 7; slot 0 is read as the root ConstraintLayout.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Starts at -1 and is set to 1 by the constructor, so hasPendingBindings reports true until
     * the first executeBindings.
     */
    public long dirtyFlags = -1;

    static {
        VIEW_IDS.put(R.id.view_header, 1);
        VIEW_IDS.put(R.id.btn_back, 2);
        VIEW_IDS.put(R.id.edt_search, 3);
        VIEW_IDS.put(R.id.btn_clear, 4);
        VIEW_IDS.put(R.id.rcv_documents, 5);
        VIEW_IDS.put(R.id.progress_bar, 6);
        VIEW_IDS.put(R.id.tv_no_result_found, 7);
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
        // No view depends on a variable, so a pass has nothing to update beyond clearing the flag.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    public DocumentListBindingImpl(BindingComponent bindingComponent, View view) {
        this(bindingComponent, view, DataBindingUtil.mapBindings(view, 8, VIEW_IDS));
    }

    private DocumentListBindingImpl(BindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, (AppCompatImageButton) objArr[2], (AppCompatImageButton) objArr[4], (AppCompatEditText) objArr[3], (ProgressBar) objArr[6], (RecyclerView) objArr[5], (AppCompatTextView) objArr[7]);
        View view2 = (View) objArr[1];
        ((ConstraintLayout) objArr[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
