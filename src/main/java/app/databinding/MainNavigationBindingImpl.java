/*
 * Concrete main navigation binding built from views passed in directly, with no bindable
 * variables; executeBindings only resets the pending flag under the lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import io.valretec.prodapp.R;

public final class MainNavigationBindingImpl extends MainNavigationBinding {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Starts at 0 and the constructor leaves it there, so hasPendingBindings is false until a bit
     * is set.
     */
    public long dirtyFlags;

    static {
        VIEW_IDS.put(R.id.fragment_container, 1);
        VIEW_IDS.put(R.id.navigation, 2);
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

    public MainNavigationBindingImpl(Object obj, View view, ConstraintLayout constraintLayout, BottomNavigationView bottomNavigationView) {
        super(obj, view, constraintLayout, bottomNavigationView);
    }
}
