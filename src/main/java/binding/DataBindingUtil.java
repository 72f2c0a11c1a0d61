package binding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * The data-binding base of the bindings that use the library's own member names
 * (executeBindings, hasPendingBindings, requestRebind, notifyChange, mapBindings, safeUnbox)
 * rather than the renamed ones of {@link m3.d_2}. It is a d_2, so the app's binder mapper can hand
 * it out; O() and P() pass on to the library names.
 */
public abstract class DataBindingUtil extends m3.d_2 {

    protected DataBindingUtil(View root, int localFieldCount, Object bindingComponent) {
        super(root, localFieldCount, bindingComponent);
    }

    /**
     * The views of root: the root at 0, each view tagged binding_N at N, and each id of
     * viewsWithIds at its index; numBindings is the size of the array.
     */
    public static Object[] mapBindings(View root, int numBindings, SparseIntArray viewsWithIds) {
        return S(root, numBindings, viewsWithIds);
    }

    @Override
    public void O() {
        executeBindings();
    }

    @Override
    public boolean P() {
        return hasPendingBindings();
    }
}
