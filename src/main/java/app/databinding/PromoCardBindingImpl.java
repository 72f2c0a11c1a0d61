/*
 * Binding for a promo card layout whose only kept view is its update button. The constructor maps
 * a nine-slot array and passes slot 8 to ButtonBinding as the button. It reads the guidelines,
 * cover image, location row and text views into locals, then tags the root view and requests one
 * rebind. There are no bindable variables, so executeBindings only clears the pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import binding.BindingComponent;
import binding.DataBindingUtil;

import io.valretec.prodapp.R;

public final class PromoCardBindingImpl extends ButtonBinding {
    /**
     * Layout ids for slots 1 to 8, including the three portrait guidelines; slot 0 is the root
     * ConstraintLayout.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        VIEW_IDS.put(R.id.guild_line_portrait_15, 1);
        VIEW_IDS.put(R.id.guild_line_portrait_75, 2);
        VIEW_IDS.put(R.id.guild_line_portrait_90, 3);
        VIEW_IDS.put(R.id.ln_location, 4);
        VIEW_IDS.put(R.id.iv_cover, 5);
        VIEW_IDS.put(R.id.tv_title, 6);
        VIEW_IDS.put(R.id.tv_content, 7);
        VIEW_IDS.put(R.id.btn_update, 8);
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

    public PromoCardBindingImpl(BindingComponent bindingComponent, View view) {
        this(bindingComponent, view, DataBindingUtil.mapBindings(view, 9, VIEW_IDS));
    }

    private PromoCardBindingImpl(BindingComponent bindingComponent, View view, Object[] objArr) {
        // Slot 8 matches the btn_update entry in VIEW_IDS, so the button's slot and its map entry
        // must change together.
        super(bindingComponent, view, (AppCompatButton) objArr[8]);
        Guideline guideline15 = (Guideline) objArr[1];
        Guideline guideline75 = (Guideline) objArr[2];
        Guideline guideline90 = (Guideline) objArr[3];
        AppCompatImageView ivCover = (AppCompatImageView) objArr[5];
        LinearLayout lnLocation = (LinearLayout) objArr[4];
        AppCompatTextView tvContent = (AppCompatTextView) objArr[7];
        AppCompatTextView tvTitle = (AppCompatTextView) objArr[6];
        ((ConstraintLayout) objArr[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Setting 1 before requestRebind marks one pass as pending for this binding.
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
